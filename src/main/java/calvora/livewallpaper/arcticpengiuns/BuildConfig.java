package calvora.livewallpaper.arcticpengiuns;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
