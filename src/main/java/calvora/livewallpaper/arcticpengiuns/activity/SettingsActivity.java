/*
 * Shows two checkboxes that read their starting state from PreferenceManager and write each change
 * back at once: one decides whether a double tap on the wallpaper opens MainActivity, the other
 * whether the video is cropped to fill the screen. When the launching intent carries the
 * show_ad_colony extra, a gift tile is added to the flGift_SA container and wired to the ad
 * listener from BaseAdActivity. The wiring happens right away if Variables.isEnableAdColony is
 * already set, or later through onInit.
 */
package calvora.livewallpaper.arcticpengiuns.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.events.IOnAdColonyInit;
import calvora.livewallpaper.arcticpengiuns.global.Variables;
import calvora.livewallpaper.arcticpengiuns.utils.PreferenceManager;
import calvora.livewallpaper.arcticpengiuns.views.SettingsSquareLayoutView;

/**
 * The wallpaper's settings, saved through PreferenceManager. Opened from the wallpaper's settings
 * entry (extra show_ad_colony), it also shows the AdColony gift tile.
 */
public final class SettingsActivity extends BaseAdActivity implements IOnAdColonyInit {

    /**
     * Created only when the show_ad_colony extra is true; onInit uses it, so it must exist before
     * onInit runs.
     */
    private SettingsSquareLayoutView mGiftView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        CheckBox openDoubleTap = (CheckBox) findViewById(R.id.cbOpenDoubleTap_SA);
        // The box is checked before its listener is attached, so this setChecked does not write
        // the value straight back.
        openDoubleTap.setChecked(PreferenceManager.readOpenDoubleTap(this));
        openDoubleTap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.saveOpenDoubleTap(SettingsActivity.this, isChecked);
            }
        });
        CheckBox spanVideo = (CheckBox) findViewById(R.id.cbSpanVideo_SA);
        spanVideo.setChecked(PreferenceManager.readSpanVideo(this));
        spanVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.saveSpanVideo(SettingsActivity.this, isChecked);
            }
        });

        // Defaults to false, so an intent without the extra shows no gift tile.
        if (getIntent().getBooleanExtra("show_ad_colony", false)) {
            mGiftView = new SettingsSquareLayoutView(this);
            ((ViewGroup) findViewById(R.id.flGift_SA)).addView(mGiftView);
            // Otherwise the activity registers itself as the init listener so that onInit can run
            // later.
            if (Variables.isEnableAdColony) {
                onInit();
            } else {
                setIOnAdColonyInit(this);
            }
        }
    }

    @Override
    public void onInit() {
        // Swaps the tile's spinner for its play image and routes a tap on it to the listener that
        // BaseAdActivity supplies.
        mGiftView.enableAdColony();
        mGiftView.setOnClickListener(getAdColonyListener());
    }

    @Override
    public void onPresented() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onDismissed(boolean b) {

    }
}
