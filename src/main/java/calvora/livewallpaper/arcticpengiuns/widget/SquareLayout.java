package calvora.livewallpaper.arcticpengiuns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import calvora.livewallpaper.arcticpengiuns.views.SettingsSquareLayoutView;

/**
 * The Menu footer: a square as high as it is wide, holding the AdColony gift tile.
 */
public final class SquareLayout extends FrameLayout {

    private final SettingsSquareLayoutView mGiftView;

    public SquareLayout(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        // Built here, so the tile shows its loading spinner until enableAdColony.
        mGiftView = new SettingsSquareLayoutView(_context);
        addView(mGiftView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the height equals the width; 320
        // wide gives 320 high.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Swaps the loading spinner for the play image.
     */
    public void enableAdColony() {
        mGiftView.enableAdColony();
    }
}
