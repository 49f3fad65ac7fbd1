// Stand-in for the AppBrain ad service, which can't be had here: the interstitial's callbacks.
package com.appbrain;

public interface InterstitialListener {
    void onPresented();

    void onClick();

    void onDismissed(boolean clicked);
}
