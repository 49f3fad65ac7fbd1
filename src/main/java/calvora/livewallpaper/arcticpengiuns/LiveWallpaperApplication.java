/*
 * Starts the AppBrain SDK once when the application process is created, before any activity runs.
 */
package calvora.livewallpaper.arcticpengiuns;

import android.app.Application;

import com.appbrain.AppBrain;

public class LiveWallpaperApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Called after super.onCreate so the application context is fully set up when AppBrain
        // receives it.
        AppBrain.initApp(this);
    }
}
