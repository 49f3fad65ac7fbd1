// Stand-in for the StartApp ad service, which can't be had here: what a native ad load asks for.
package com.startapp.android.publish.nativead;

public final class NativeAdPreferences {
    private int mAdsNumber;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        mAdsNumber = adsNumber;
        return this;
    }

    int getAdsNumber() {
        return mAdsNumber;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setImageSize(NativeAdBitmapSize size) {
        return this;
    }

    public enum NativeAdBitmapSize {
        SIZE100X100, SIZE150X150
    }
}
