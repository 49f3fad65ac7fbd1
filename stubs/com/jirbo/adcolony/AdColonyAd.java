// Stand-in for the AdColony video ad service, which can't be had here: an ad.
package com.jirbo.adcolony;

public class AdColonyAd {
}
