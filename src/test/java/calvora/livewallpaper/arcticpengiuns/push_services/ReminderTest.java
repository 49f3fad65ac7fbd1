/*
 * Robolectric tests of the daily reminder. A boot-completed broadcast must schedule a repeating
 * alarm, and the alarm's PendingIntent starts AppService while WakefulIntentService's wake lock is
 * held. The lock is released once the work finishes. AppService posts a notification that opens
 * MainActivity only when the stored last-run time is at least 24 hours old.
 */
package calvora.livewallpaper.arcticpengiuns.push_services;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

import calvora.livewallpaper.arcticpengiuns.activity.MainActivity;
import calvora.livewallpaper.arcticpengiuns.global.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootSchedulesADailyAlarmWhoseBroadcastStartsAppServiceUnderTheWakeLock() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast reaches its receiver only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(alarm.getTriggerAtMs());
        // The first trigger is checked at 21:28 local time, with the alarm repeating every day.
        assertEquals(21, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(28, first.get(Calendar.MINUTE));

        // Firing the alarm's PendingIntent delivers its broadcast, which starts AppService once
        // the looper runs.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent work = shadowOf(app).getNextStartedService();
        assertEquals(AppService.class.getName(), work.getComponent().getClassName());
        // The lock must be held from when the service is started until its work completes.
        assertTrue(WakefulIntentService.getLock(app).isHeld());
        runWork(work);
        assertFalse(WakefulIntentService.getLock(app).isHeld());
    }

    /** Starts AppService as Android does and waits until its worker thread has done the work. */
    private static void runWork(Intent work) {
        // Flags 0 and start id 1 are passed the way the system would; every looper Robolectric
        // knows is then idled, so work queued off the main looper also runs before this returns.
        Robolectric.buildService(AppService.class, work).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    /**
     * With null, RUN_APP_KEY is left as it is. Otherwise the time is set that many hours back,
     * e.g. 24 gives now minus 86,400,000 ms.
     */
    private List<Notification> runAppService(Long lastRunHoursAgo) {
        if (lastRunHoursAgo != null) {
            app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                    .putLong(Constants.RUN_APP_KEY, System.currentTimeMillis() - lastRunHoursAgo * 3600000L).commit();
        }
        WakefulIntentService.sendWakefulWork(app, AppService.class);
        runWork(shadowOf(app).getNextStartedService());
        assertFalse(WakefulIntentService.getLock(app).isHeld());
        // The list holds every notification posted so far, so counts add up across calls in one
        // test.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void appServicePostsTheReminderOnlyWhenTheAppLastRanADayOrMoreAgo() {
        // With no last-run time stored, nothing is posted, and 23 hours is still too recent.
        assertEquals(0, runAppService(null).size());
        assertEquals(0, runAppService(23L).size());

        List<Notification> posted = runAppService(24L);
        // Exactly one notification here also shows the two earlier runs posted none.
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals("Arctic Penguins Live Wallpaper", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(calvora.livewallpaper.arcticpengiuns.R.string.local_push_message),
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
