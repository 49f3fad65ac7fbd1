/*
 * Static helpers for converting dp to pixels, finding a view's offset, recording the last-run
 * time, sharing the store page and adding a launcher shortcut. runApp and isAboveOneDay share the
 * RUN_APP_KEY long in the package-named preferences file: one stores the current time, and the
 * other measures elapsed whole days against it.
 */
package calvora.livewallpaper.arcticpengiuns.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.activity.MainActivity;
import calvora.livewallpaper.arcticpengiuns.global.Constants;

public abstract class Utils {

    public static int dpToPx(float dp, Resources r) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r
                .getDisplayMetrics());
        // The cast truncates toward zero. For example, 1.3 dp at density 1.5 gives 1.95 px, which
        // becomes 1.
        return (int) px;
    }

    /**
     * Adds each view's top offset while walking up the parents, up to and including the content
     * view. The result is therefore measured from the content view's parent. If the view is not
     * under the content view, the walk reaches a parent that is not a View and the cast throws.
     */
    public static int getRelativeTop(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());

    }

    public static int getRelativeLeft(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

    /**
     * Stores the time that isAboveOneDay measures against.
     */
    public static void runApp(Context _context) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        prefs.edit().putLong(Constants.RUN_APP_KEY, currentTime).apply();

    }

    /**
     * Returns false when no time is stored (the -1 default).
     */
    public static boolean isAboveOneDay(Context _context) {
        SharedPreferences prefs = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long storedCurrentTime = prefs.getLong(Constants.RUN_APP_KEY, -1);
        if (storedCurrentTime != -1) {
            long difference = currentTime - storedCurrentTime;

            // Integer division truncates each step. For example, 47 hours gives 1 day (true) and
            // 23 h 59 min gives 0 (false). A clock moved backwards makes the difference negative,
            // which returns false.
            long minutes = difference / 1000 / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            return days >= 1;
        }
        return false;
    }

    public static void share(Activity activity) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calvora.livewallpaper.arcticpengiuns");
            activity.startActivity(Intent.createChooser(i, "Choose one"));
        } catch (Exception e) {
            e.toString();
        }
    }

    public static void addShortcut(Activity _activity) {
        Intent shortcutIntent = new Intent(_activity, MainActivity.class);

        // The shortcut relaunches MainActivity through the ACTION_MAIN action.
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent addIntent = new Intent();
        addIntent
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, _activity.getString(R.string.app_name));
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(_activity,
                        R.drawable.ic_launcher));

        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        _activity.sendBroadcast(addIntent);
    }
}
