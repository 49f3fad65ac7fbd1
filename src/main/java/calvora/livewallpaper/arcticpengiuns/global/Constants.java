/*
 * Holds compile-time constants shared across the app: two boolean flags, address strings for store
 * and profile pages, the key names under which settings and the last-run time are stored, and ad
 * SDK identifiers. PreferenceManager and Utils read the key names, and RUN_APP_KEY links
 * Utils.runApp to Utils.isAboveOneDay. The boolean and String fields are compile-time constants,
 * so the Java compiler copies their values into the classes that use them. Changing one therefore
 * requires rebuilding those classes as well.
 */
package calvora.livewallpaper.arcticpengiuns.global;

/**
 * Declared abstract so it cannot be instantiated; it has only static constants.
 */
public abstract class Constants {

    public static final boolean VR = false;
    public static final boolean VLW = false;

    //PUSH_SERVICES
    public static final String RUN_APP_KEY = "run_app_key";

    public static final String AD_COLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
    public static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

    //MORE SETTINGS LINKS
    public static final String FACEBOOK = "https://plus.google.com/u/1/communities/000000000000000000000";
    /**
     * Plain address strings. The store entries use the details?id= form, where the id is an
     * application package name.
     */
    public static final String TWITTER = "https://twitter.com/sampledev";
    public static final String GOOGLE_PLUS = "https://plus.google.com/u/1/+SampleDev/posts";
    public static final String YOU_TUBE = "https://www.youtube.com/channel/UC0000000000000000000000";
    public static final String VK = "https://vk.com/sample_page";
    /**
     * Holds the same address as MORE_SETTINGS, so editing one leaves the other unchanged.
     */
    public static final String MORE_LINK = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    //MORE SETTINGS APP
    public static final String MORE_SETTINGS = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    //RUN APP
    public static final String TOP_NEW_ISLAND = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dino";
    public static final String TOP_NEW_DOLPHIN = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.santaclaus";
    public static final String TOP_NEW_DOG_SMILE = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.whitechristmass";

    //POPULAR
    public static final String POPULAR_TRANSFORMER = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.grindogssmile";
    public static final String POPULAR_ENGINE = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.christmastoys";
    /**
     * Points at this app's own package, the same store page that Utils.share sends.
     */
    public static final String POPULAR_DINOTREX = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.arcticpengiuns";

    // OTHER APPS LINK
    public static final String RECOMMENDED_PARADISE_ISLAND = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.santadance";
    public static final String RECOMMENDED_FISH = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dancingmonkey";
    public static final String RECOMMENDED_ROBOT_SKULL = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.engine";

    //OTHER LIVE WALLPAPER FROM ME
    public static final String SKULL = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.engine";
    public static final String EDEN = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dino";
    public static final String DOLPHIN = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.santadance";
    public static final String DOG_UNDERWATER = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.christmastoys";
    public static final String TURTLE = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dogsshaking3";
    public static final String INK_IN_WATER = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.dancingmonkey";
    public static final String EARTH_CLOUDS = "https://play.google.com/store/apps/details?id=calvora.livewallpaper.puppylicksscreen";

    //STORED KEYS
    public static final String SETTINGS_KEY_SPAN_VIDEO = "settings_key_video_span";
    /**
     * PreferenceManager reads this key with a default of true, and saveInstallShortCut writes
     * false to it. It therefore stays true until that method is first called.
     */
    public static final String INSTALL_SHORT_CUT = "install_short_cut";
    /**
     * These strings are the stored key names, so renaming a value orphans what users have already
     * saved. Renaming a constant is harmless, but the string itself must stay the same; for
     * example, the double-tap key keeps "tab".
     */
    public static final String SETTINGS_KEY_VIDEO_FPS = "settings_key_video_fps";
    public static final String SETTINGS_KEY_OPEN_DOUBLE_TAP = "settings_key_video_open_double_tab";

    public static final boolean showFPS = false;

    // STARTAPP CONSTS
    public static final String START_APP_APPID = "YOUR_STARTAPP_APP_ID";
    public static final String START_APP_ACCOUNT_ID = "YOUR_STARTAPP_ACCOUNT_ID";
}
