// Stand-in for the AppBrain ad service, which can't be had here: once initialised, every
// interstitial is presented and dismissed at once.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public final class AppBrain {
    private static final Ads ADS = new Ads();
    private static boolean sInitialised;

    public static void initApp(Context context) {
        sInitialised = true;
    }

    public static Ads getAds() {
        return ADS;
    }

    public static final class Ads {
        public boolean shouldShowInterstitial(Context context) {
            return sInitialised;
        }

        public void showInterstitial(Activity activity, AdOptions options) {
            options.getListener().onPresented();
            options.getListener().onDismissed(false);
        }
    }
}
