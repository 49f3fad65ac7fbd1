/*
 * Opens SettingsActivity with show_ad_colony set to true, and finishes this activity so it never
 * stays visible.
 */
package calvora.livewallpaper.arcticpengiuns.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public final class VideoWallpaperSettings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        finish();
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("show_ad_colony", true);
        startActivity(intent);
    }
}
