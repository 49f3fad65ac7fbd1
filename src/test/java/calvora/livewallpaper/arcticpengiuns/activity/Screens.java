/*
 * Robolectric queues main-looper work, so launch and tap call idle afterwards to run whatever was
 * posted, such as clicks and ad callbacks. opened and openedLink take the next started activity
 * from the shadow application, and videoPlayed scans the log under BaseAdActivity's tag.
 */
package calvora.livewallpaper.arcticpengiuns.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the launch, a user's tap, and what the app asked Android to open. */
final class Screens {

    static MainActivity launch() {
        // setup drives the activity through create, start, resume and visible; idle then runs what
        // those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the tasks that are due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's touch, ACTION_DOWN then ACTION_UP, on the middle of the view. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The middle point lies inside the view, so both events count as one press on it.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down; the idle below runs the click that the up event
        // posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static Intent opened() {
        // Each call takes one intent off the queue, and returns null once no more activities were
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String openedLink() {
        // The link is the started intent's data URI as a string.
        return opened().getDataString();
    }

    static boolean videoPlayed() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BaseAdActivity.TAG)) {
            if ("onAdColonyAdStarted".equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
