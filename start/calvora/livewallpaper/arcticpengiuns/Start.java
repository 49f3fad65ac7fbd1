package calvora.livewallpaper.arcticpengiuns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host here, Robolectric: launches the MAIN/LAUNCHER activity as Android's
 * launcher does, lets the main looper run, then prints what the screen shows. Not a test; run it
 * with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This resolves the MAIN/LAUNCHER activity. If none is declared it gives null, and the
        // next line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityInfo info = launch.resolveActivityInfo(context.getPackageManager(), 0);
        // If the launcher entry is not an Activity, asSubclass throws ClassCastException.
        Class<? extends Activity> launcher = Class.forName(info.name).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, as a launch would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Work posted during setup, such as ad loads, runs before the screen is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + info.name + " in " + context.getClass().getName());
        print(activity.getWindow().getDecorView(), 0);
    }

    private static void print(View view, int depth) {
        // Pages and rows scrolled out of the window are not on the screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        // Views without an id (NO_ID is -1) are printed with no name.
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (android.content.res.Resources.NotFoundException e) {
                // Ids that have no resource entry, such as generated ones, are printed as numbers.
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        // Children are printed one level deeper, indented two spaces per level.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }
}
