package calvora.livewallpaper.arcticpengiuns.global;

/**
 * Class Variables contains static, mutable variables used across application within running same process
 */
public abstract class Variables {

    /**
     * Plain static and not volatile; reset to false whenever the process restarts.
     */
    public static boolean isEnableAdColony = false;
}
