/*
 * Robolectric tests for the Menu page's items, social row and gift footer, each starting from a
 * fresh launch in setUp. Items are driven with Screens.tap, a real down-then-up touch, because
 * they act on ACTION_UP; one test shows that a bare performClick opens nothing. Results are read
 * from the next started activity. They cover the live wallpaper preview with its component,
 * SettingsActivity, links for more wallpapers and sharing, and a rate link that falls back to the
 * web when no store app resolves it.
 */
package calvora.livewallpaper.arcticpengiuns.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.widget.SquareLayout;

import static calvora.livewallpaper.arcticpengiuns.activity.Screens.launch;
import static calvora.livewallpaper.arcticpengiuns.activity.Screens.opened;
import static calvora.livewallpaper.arcticpengiuns.activity.Screens.openedLink;
import static calvora.livewallpaper.arcticpengiuns.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentsTest {

    /**
     * Shared by the share and rate tests, which prefix it with https and with http respectively.
     */
    private static final String STORE_PAGE = "play.google.com/store/apps/details?id=calvora.livewallpaper.arcticpengiuns";

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = launch();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void setWallpaperAsksForThePreviewOfTheVideoWallpaperAfterTheInterstitial() throws Exception {
        tap(view(R.id.brSetWallpaper_MF));
        // isLoaded turning false shows the interstitial was shown before the preview intent below
        // was started.
        assertFalse(activity.mInterstitialAd.isLoaded());
        Intent intent = opened();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        ComponentName wallpaper = intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals("calvora.livewallpaper.arcticpengiuns.wallpaper.VideoLiveWallpaper", wallpaper.getClassName());
        // Looking up the service info shows the wallpaper service is declared with the bind
        // permission the system requires.
        assertEquals(Manifest.permission.BIND_WALLPAPER, activity.getPackageManager().getServiceInfo(wallpaper, 0).permission);
    }

    @Test
    public void settingsOpensSettingsActivity() {
        tap(view(R.id.ievSettings_MF));
        assertEquals(SettingsActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void moreWallpapersOpensTheDeveloperLink() {
        tap(view(R.id.ievMoreWallpaper_MF));
        assertEquals("https://play.google.com/store/apps/developer?id=Happy+Friday", openedLink());
    }

    @Test
    public void shareOpensAChooserCarryingTheStoreLink() {
        tap(view(R.id.ievShare_MF));
        Intent chooser = opened();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://" + STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheMarketLinkOrTheWebLinkWhenNoStoreAppAnswers() {
        // With checkActivities on, starting an intent that nothing resolves throws, which forces
        // the rate item onto its fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // Only the web link resolves at this point, so the market attempt fails and the http link
        // opens instead.
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE_PAGE)), app("browser"));
        tap(view(R.id.ievRateThisApp_MF));
        assertEquals("http://" + STORE_PAGE, openedLink());

        String market = "market://details?id=calvora.livewallpaper.arcticpengiuns";
        // Once a store app answers the market link, the same tap opens that link instead.
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), app("store"));
        tap(view(R.id.ievRateThisApp_MF));
        assertEquals(market, openedLink());
    }

    /**
     * Builds a minimal match for addResolveInfoForIntent, with the package and activity name
     * derived from the given label.
     */
    private static ResolveInfo app(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + name;
        info.activityInfo.name = name;
        return info;
    }

    @Test
    public void aClickWithoutItsActionUpDoesNothing() {
        // performClick sends no touch events, so ACTION_UP never reaches the item and nothing
        // opens, even after idling.
        view(R.id.ievShare_MF).performClick();
        Screens.idle();
        assertNull(opened());
    }

    @Test
    public void eachSocialButtonOpensItsLink() {
        String[][] links = {
                {"Facebook", "https://plus.example/communities/sample_community"},
                {"Google+", "https://plus.example/sample_dev/posts"},
                {"Twitter", "https://twitter.example/sample_dev"},
                {"VK", "https://vk.example/sample_wallpapers"},
                {"YouTube", "https://video.example/channel/sample_channel"}};
        // The buttons keep the NAMES order, so child i pairs with row i of links.
        ViewGroup social = (ViewGroup) view(R.id.social_SA);
        for (int i = 0; i < links.length; i++) {
            Button button = (Button) social.getChildAt(i);
            assertEquals(links[i][0], button.getText());
            // A plain performClick is enough here, because SocialView acts on the click itself
            // rather than on ACTION_UP.
            button.performClick();
            assertEquals(links[i][1], openedLink());
        }
    }

    @Test
    public void theFooterSwapsItsSpinnerForThePlayImageWhenAdColonyReportsAndATapPlaysTheVideo() {
        // A footer built fresh, with no AdColony signal yet, shows its spinner and hides the gift
        // image.
        SquareLayout waiting = new SquareLayout(activity, null);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.pbciLoading_GV).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.ivGift_GV).getVisibility());

        // The footer in the launched activity has already been enabled, so its spinner is gone and
        // a tap plays the video.
        View footer = view(R.id.slFooter_MF);
        assertEquals(View.GONE, footer.findViewById(R.id.pbciLoading_GV).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.ivGift_GV).getVisibility());
        tap(footer);
        assertTrue(Screens.videoPlayed());
    }
}
