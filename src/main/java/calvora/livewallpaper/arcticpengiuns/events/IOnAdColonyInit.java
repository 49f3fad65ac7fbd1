package calvora.livewallpaper.arcticpengiuns.events;

/**
 * Listener for the AdColony initialisation.
 *
 * @see calvora.livewallpaper.arcticpengiuns.fragments.MenuFragments
 */
public interface IOnAdColonyInit {

    /**
     * Called when AdColony has been initialised.
     */
    void onInit();

}
