/*
 * Posts a reminder notification when an intent reaches this wakeful service and at least a full
 * day has passed since Utils.runApp last stored a run time. Tapping the notification opens
 * MainActivity. Each post uses the same notification id, so a new reminder replaces an earlier one
 * instead of stacking.
 */
package calvora.livewallpaper.arcticpengiuns.push_services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.activity.MainActivity;
import calvora.livewallpaper.arcticpengiuns.utils.Utils;

/**
 * Background service that posts the local reminder notification.
 */
public class AppService extends WakefulIntentService {

    public AppService() {
        super("AppService");
    }

    @Override
    protected void doWakefulWork(Intent intent) {
        // If runApp has never stored a time, isAboveOneDay returns false, so no reminder is posted
        // before the first run.
        if (Utils.isAboveOneDay(AppService.this)) {
            pushNotification();
        }
    }

    /**
     * Local notification shown once at least a day has passed since the application was last run
     */
    private void pushNotification() {

        String contentText = getResources().getString(R.string.local_push_message);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;
        // Before Lollipop, the colored icon is used. From Lollipop on, the small icon is drawn as
        // a white mask, so a separate icon and an accent color are set instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.icon_push)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                    .setContentText(contentText);
        } else {
            mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.push_icon_lollipop)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setColor(getResources().getColor(R.color.tab_background))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                    .setContentText(contentText);
        }

        Intent resultIntent = new Intent(this, MainActivity.class);

        // Request code 0 and flags 0: an existing matching PendingIntent is reused as is.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        resultIntent,
                        0);

        mBuilder.setContentIntent(resultPendingIntent);
        // Because the id is fixed at 1, a later notify replaces the shown reminder.
        final int FIRST_HEADS_UP_NOTIFICATION_ID = 1;
        mNotificationManager.notify(FIRST_HEADS_UP_NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * masked notification icon on different devices.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.push_icon_lollipop : R.drawable.icon_push;
    }
}
