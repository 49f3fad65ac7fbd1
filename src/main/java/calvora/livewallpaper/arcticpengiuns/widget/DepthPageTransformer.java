package calvora.livewallpaper.arcticpengiuns.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Paging with depth: the page on the left slides over, while the page on the right stays in place
 * behind it, fading out and shrinking as it goes.
 */
public final class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View _page, float _position) {
        // Position is the page's offset from the centre in page widths: -1 is a full page to the
        // left, 1 a full page to the right. Pages at or beyond those limits are hidden.
        if (_position <= -1 || _position >= 1) {
            _page.setAlpha(0f);
        } else if (_position <= 0) {
            _page.setAlpha(1f);
            _page.setTranslationX(0f);
            _page.setScaleX(1f);
            _page.setScaleY(1f);
        } else {
            _page.setAlpha(1f - _position);
            // Cancels the pager's own slide, so this page stays in place behind the other one.
            _page.setTranslationX(_page.getWidth() * -_position);
            // Scale goes from 1 at position 0 to 0.75 at position 1. For example, position 0.5
            // gives scale 0.875 and alpha 0.5.
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - _position);
            _page.setScaleX(scale);
            _page.setScaleY(scale);
        }
    }
}
