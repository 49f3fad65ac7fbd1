/*
 * Schedules a repeating daily RTC_WAKEUP alarm each time a broadcast arrives. The alarm broadcasts
 * to OnAlarmReceiver at 21:28 local time.
 */
package calvora.livewallpaper.arcticpengiuns.push_services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class OnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context _context, Intent _intent) {
        AlarmManager alarmMgr = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(_context, OnAlarmReceiver.class);
        // The intent and request code are the same on every call, so rescheduling replaces the
        // earlier alarm rather than adding another.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(_context, 0, alarmIntent, 0);
        // The date stays today. If 21:28 has already passed, the start time is in the past and the
        // first alarm fires right away.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 28);
        calendar.set(Calendar.SECOND, 0);

// Firing the alarm every day at 21:28
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
