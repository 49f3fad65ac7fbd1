package calvora.livewallpaper.arcticpengiuns.push_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the daily alarm that OnBootReceiver sets and hands the work to AppService.
 */
public class OnAlarmReceiver extends BroadcastReceiver {
    /**
     * onReceive must return quickly, so the work runs in AppService under the wake lock.
     */
    @Override
    public void onReceive(Context _context, Intent _intent) {
        WakefulIntentService.sendWakefulWork(_context, AppService.class);
    }
}
