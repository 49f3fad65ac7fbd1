// Stand-in for the StartApp ad service, which can't be had here: a blank full-screen ad that is
// hidden as soon as it is displayed.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void showAd(AdDisplayListener listener) {
        listener.adDisplayed(this);
        listener.adHidden(this);
    }
}
