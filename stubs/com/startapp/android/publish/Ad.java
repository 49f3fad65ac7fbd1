// Stand-in for the StartApp ad service, which can't be had here: an ad.
package com.startapp.android.publish;

public class Ad {
}
