// Stand-in for the AdColony video ad service, which can't be had here: every configured zone has
// an ad available, reported to each listener on the main looper.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {
    private static String[] sZoneIds = new String[0];

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        sZoneIds = zoneIds;
    }

    public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener listener) {
        for (final String zoneId : sZoneIds) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdColonyAdAvailabilityChange(true, zoneId);
                }
            });
        }
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
