package calvora.livewallpaper.arcticpengiuns.events;

/**
 * Click events of the social buttons.
 *
 * @see calvora.livewallpaper.arcticpengiuns.widget.SocialView
 */
public interface OnSocialListener {

    /**
     * When user click on Facebook
     */
    void onClickFacebook();

    /**
     * When user click on Google Plus
     */
    void onClickGplus();

    /**
     * When user click on Twitter
     */
    void onClickTwitter();

    /**
     * When user click on VK
     */
    void onClickVK();

    /**
     * When user click on YouTube
     */
    void onClickYouTube();

}
