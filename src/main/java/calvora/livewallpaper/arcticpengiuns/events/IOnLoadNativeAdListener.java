package calvora.livewallpaper.arcticpengiuns.events;

/**
 * Callback for a native ad from StartApp, used together with registerNativeAd().
 */
public interface IOnLoadNativeAdListener {

    /**
     * Called when a native ad has been loaded.
     */
    void onLoadNativeAd();

}
