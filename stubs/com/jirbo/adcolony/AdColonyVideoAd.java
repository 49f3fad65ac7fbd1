// Stand-in for the AdColony video ad service, which can't be had here: a video that starts and
// finishes as soon as it is shown.
package com.jirbo.adcolony;

public final class AdColonyVideoAd extends AdColonyAd {
    private AdColonyAdListener mListener;

    public AdColonyVideoAd(String zoneId) {
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        mListener.onAdColonyAdStarted(this);
        mListener.onAdColonyAdAttemptFinished(this);
    }
}
