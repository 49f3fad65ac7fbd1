// Stand-in for the StartApp ad service, which can't be had here: nothing to set up.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
