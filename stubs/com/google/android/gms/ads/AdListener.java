// Stand-in for the Google Mobile Ads service (AdMob), which can't be had here: the ad callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
