// Stand-in for the StartApp ad service, which can't be had here: a loading ad's callbacks.
package com.startapp.android.publish;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
