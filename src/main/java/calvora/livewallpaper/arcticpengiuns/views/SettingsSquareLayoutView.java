/*
 * A square settings tile inflates a layout holding a loading spinner and an image, and lets the
 * caller swap the spinner for the image once it is ready.
 */
package calvora.livewallpaper.arcticpengiuns.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import calvora.livewallpaper.arcticpengiuns.R;

public final class SettingsSquareLayoutView extends RelativeLayout {

    private ProgressBarCircularIndeterminate mProgressBar;
    private ImageView mImgPlay;

    public SettingsSquareLayoutView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context _context) {
        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When no inflater is returned nothing is inflated and both child fields stay null.
        if (inflater != null) {
            inflater.inflate(R.layout.settings_gift_view, SettingsSquareLayoutView.this);
            mProgressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.pbciLoading_GV);
            mImgPlay = (ImageView) findViewById(R.id.ivGift_GV);

        }
    }

    /**
     * Hides the spinner and shows the image; it uses both children directly, so it depends on init
     * having inflated the layout.
     */
    public final void enableAdColony() {
        mProgressBar.setVisibility(GONE);
        mImgPlay.setVisibility(VISIBLE);
    }
}
