package calvora.livewallpaper.arcticpengiuns.events;

import android.content.Context;

/**
 * Registration of StartApp native ads.
 */
public interface IOnStartAppNative {

    /**
     * Registers a native ad request.
     * @param _context Where you want to register native ad
     * @param _onLoadNativeAdListener Listener callback if has ad was load
     * @return Id of the registration, used for unregisterNativeAd()
     */
    int registerNativeAd(Context _context, IOnLoadNativeAdListener _onLoadNativeAdListener);

    /**
     * Removes a native ad registration.
     * @param _context Which component you want to unRegister
     * @param _pos Id returned by registerNativeAd()
     */
    void unregisterNativeAd(Context _context, int _pos);

}
