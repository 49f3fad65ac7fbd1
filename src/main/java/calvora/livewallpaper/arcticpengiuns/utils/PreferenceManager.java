/*
 * Reads and writes user settings in the SharedPreferences file named after the package, the same
 * file Utils uses for the last-run time. Saves use apply(), which updates memory at once and
 * writes to disk in the background, so an immediate read sees the new value. The defaults when a
 * value is unset are 30 fps, double-tap on, span video off and install-shortcut true.
 */
package calvora.livewallpaper.arcticpengiuns.utils;

import android.content.Context;
import android.content.SharedPreferences;

import calvora.livewallpaper.arcticpengiuns.global.Constants;

public abstract class PreferenceManager {


    /**
     * Stores any int as given; no range check is done.
     */
    public static void saveVideoFrameFPS(Context _context, int _fps) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(Constants.SETTINGS_KEY_VIDEO_FPS, _fps).apply();
    }

    public static int readVideoFrameFPS(Context _context) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(Constants.SETTINGS_KEY_VIDEO_FPS, 30);
    }

    public static void saveOpenDoubleTap(Context _context, boolean _openDoubleTap) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putBoolean(Constants.SETTINGS_KEY_OPEN_DOUBLE_TAP, _openDoubleTap).apply();
    }

    public static boolean readOpenDoubleTap(Context _context) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(Constants.SETTINGS_KEY_OPEN_DOUBLE_TAP, true);
    }

    public static void saveSpanVideo(Context _context, boolean _spanVideo) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putBoolean(Constants.SETTINGS_KEY_SPAN_VIDEO, _spanVideo).apply();
    }

    public static boolean readSpanVideo(Context _context) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(Constants.SETTINGS_KEY_SPAN_VIDEO, false);
    }

    /**
     * Always stores false, whatever the current value. This makes isInstallShortCut a once-only
     * flag: true until this is first called, false afterwards.
     */
    public static void saveInstallShortCut(Context _context) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putBoolean(Constants.INSTALL_SHORT_CUT, false).apply();
    }

    public static boolean isInstallShortCut(Context _context) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(Constants.INSTALL_SHORT_CUT, true);
    }


}
