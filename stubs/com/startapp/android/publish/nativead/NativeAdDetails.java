// Stand-in for the StartApp ad service, which can't be had here: one native ad, advertising a
// sample app whose store page a click opens.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class NativeAdDetails {
    private final int mNumber;

    NativeAdDetails(int number) {
        mNumber = number;
    }

    public String getTitle() {
        return "Sample app " + mNumber;
    }

    public String getDescription() {
        return "Native ad number " + mNumber + " of the ad stand-in";
    }

    public float getRating() {
        return 4.5f;
    }

    public String getImageUrl() {
        return "drawable://" + android.R.drawable.ic_dialog_info;
    }

    public void sendClick(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.sample" + mNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
