/*
 * Robolectric tests that launch MainActivity through Screens and check what it builds and what it
 * asks Android to do. They cover the tab titles and tab paging, a shortcut broadcast sent once
 * across two launches, a daily alarm aimed at OnAlarmReceiver, links opened from tiles and More
 * buttons, native ad cards, and the back press. Each link is read from the next started activity,
 * so every check consumes one started intent, in order.
 */
package calvora.livewallpaper.arcticpengiuns.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.push_services.OnAlarmReceiver;
import calvora.livewallpaper.arcticpengiuns.views.NativeAdView;

import static calvora.livewallpaper.arcticpengiuns.activity.Screens.launch;
import static calvora.livewallpaper.arcticpengiuns.activity.Screens.idle;
import static calvora.livewallpaper.arcticpengiuns.activity.Screens.openedLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Counts the launcher's INSTALL_SHORTCUT broadcasts that the shadow application has recorded,
     * matching the action string exactly.
     */
    private static int shortcutBroadcasts() {
        int count = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void launchShowsTheFourTabsAddsTheShortcutOnceAndSchedulesTheReminder() {
        MainActivity activity = launch();
        // The tab layout's first child is its TabStrip, whose children are the title TextViews.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        List<CharSequence> titles = new ArrayList<CharSequence>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText());
        }
        // The order follows the adapter's page titles, so reordering the pages breaks this check.
        assertEquals("[Menu, Top New, Popular, Recommended]", titles.toString());
        assertEquals(1, shortcutBroadcasts());

        // Checks that the repeating interval is one day and that the alarm's pending intent
        // targets OnAlarmReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(OnAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The second launch shares the application's broadcast record, so a count that stays at 1
        // shows the shortcut is not added again.
        launch();
        assertEquals(1, shortcutBroadcasts());
    }

    @Test
    public void tappingATabTitleShowsItsPage() {
        MainActivity activity = launch();
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        // Index 2 is the third title, Popular.
        strip.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void aTileOpensItsStoreLink() {
        MainActivity activity = launch();
        activity.findViewById(R.id.ivDog_FTA).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=calvora.livewallpaper.whitechristmass", openedLink());
    }

    @Test
    public void moreOnTopNewOpensTheDeveloperPageAfterTheInterstitialOrAtOnce() {
        MainActivity activity = launch();
        // The interstitial must be loaded after launch, and isLoaded turning false after the click
        // shows it was shown before the link opened.
        assertTrue(activity.mInterstitialAd.isLoaded());
        activity.findViewById(R.id.brMore_FTA).performClick();
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertEquals("https://store.example/apps/developer?id=Sample+Studio", openedLink());

        // A second More button on another page; with the interstitial no longer loaded, the link
        // is expected to open at once.
        activity.findViewById(R.id.brMore_FP).performClick();
        assertEquals("https://store.example/apps/developer?id=Sample+Studio", openedLink());
    }

    @Test
    public void moreOnRecommendedPlaysTheAdColonyVideo() {
        MainActivity activity = launch();
        activity.findViewById(R.id.brMore_FR).performClick();
        // A null opened shows that no activity was started alongside the video.
        assertTrue(Screens.videoPlayed());
        assertNull(Screens.opened());
    }

    @Test
    public void theNativeAdCardShowsOnceTheAdArrivesAndItsButtonSendsTheClick() {
        MainActivity activity = launch();
        // A new card stays hidden until idle runs the queued ad delivery.
        NativeAdView fresh = new NativeAdView(activity);
        assertEquals(View.GONE, fresh.getVisibility());
        idle();
        assertEquals(View.VISIBLE, fresh.getVisibility());

        View card = activity.findViewById(R.id.nativeAdView_FTA);
        assertEquals(View.VISIBLE, card.getVisibility());
        String title = ((TextView) card.findViewById(R.id.tvAdTitle_NAV)).getText().toString();
        // The expected title starts with an 11-character prefix, and the remainder is appended to
        // the expected package, which ties the card's link to the ad it shows.
        assertTrue(title.startsWith("Sample app "));
        assertTrue(((TextView) card.findViewById(R.id.tvAdDescription_NAV)).getText().length() > 0);
        assertEquals(4.5f, ((RatingBar) card.findViewById(R.id.ratingBar_NAV)).getRating(), 0.01f);
        card.findViewById(R.id.btnClickAdNative_NAV).performClick();
        assertEquals("market://details?id=com.example.sample" + title.substring(11), openedLink());
    }

    @Test
    public void aCardThatLeavesFreesItsSlotAndTheOthersKeepTheirOwnAds() {
        MainActivity activity = launch();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // One card is attached and removed, freeing its slot; after idle, a card created later
        // must not show the same ad as an earlier card that was kept.
        NativeAdView leaving = new NativeAdView(activity);
        NativeAdView staying = new NativeAdView(activity);
        content.addView(leaving);
        content.removeView(leaving);
        NativeAdView next = new NativeAdView(activity);
        idle();
        assertNotEquals(((TextView) staying.findViewById(R.id.tvAdTitle_NAV)).getText().toString(),
                ((TextView) next.findViewById(R.id.tvAdTitle_NAV)).getText().toString());
    }

    @Test
    public void backShowsTheAppBrainInterstitialAndFinishesOnItsDismissal() {
        MainActivity activity = launch();
        // Checked straight after the press, without idling, so the show-and-dismiss path has to
        // finish the activity within this call.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
