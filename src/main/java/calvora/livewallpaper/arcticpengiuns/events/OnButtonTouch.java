package calvora.livewallpaper.arcticpengiuns.events;

/**
 * Simple listener when User touches one of our buttons. It reports the ID of the view
 * on ACTION_UP.
 *
 * @see calvora.livewallpaper.arcticpengiuns.views.ItemElementView
 * @see calvora.livewallpaper.arcticpengiuns.views.ButtonRectangle
 */
public interface OnButtonTouch {

    /**
     * Called on Action Up.
     *
     * @param _id Interested ID from View when ActionUp.
     */
    void onActionUp(int _id);

}
