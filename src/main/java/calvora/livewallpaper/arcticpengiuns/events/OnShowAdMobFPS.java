package calvora.livewallpaper.arcticpengiuns.events;

/**
 * Showing of full-screen AdMob ads.
 */
public interface OnShowAdMobFPS {

    /**
     * Shows a full-screen ad.
     */
    void showAdMobForFPS();

    /**
     * Ads condition, checked before showing an ad.
     *
     * @return Condition pass or fail just only.
     */
    boolean isShowAdMob();
}
