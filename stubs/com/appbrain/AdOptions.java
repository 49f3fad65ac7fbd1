// Stand-in for the AppBrain ad service, which can't be had here: the interstitial's options.
package com.appbrain;

public final class AdOptions {
    private InterstitialListener mListener;

    public void setListener(InterstitialListener listener) {
        mListener = listener;
    }

    InterstitialListener getListener() {
        return mListener;
    }
}
