/*
 * Robolectric tests of the settings screen. They check that the wallpaper's settings entry closes
 * itself and forwards to SettingsActivity with the gift flag set. They also check that the two
 * checkboxes show and write the values kept by PreferenceManager, that the gift tile goes from a
 * spinner to a playable image once AdColony reports, and that the mini native ad row fills and
 * forwards its click. Variables.isEnableAdColony is a static flag that outlives each activity,
 * which is why the third test builds a second tile.
 */
package calvora.livewallpaper.arcticpengiuns.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.global.Variables;
import calvora.livewallpaper.arcticpengiuns.utils.PreferenceManager;

import static calvora.livewallpaper.arcticpengiuns.activity.Screens.idle;
import static calvora.livewallpaper.arcticpengiuns.activity.Screens.opened;
import static calvora.livewallpaper.arcticpengiuns.activity.Screens.openedLink;
import static calvora.livewallpaper.arcticpengiuns.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Only create() is run, so the activity is never started or resumed; tests can inspect the
     * gift tile before any AdColony availability callback has run.
     */
    private ActivityController<SettingsActivity> createWithGift() {
        return Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("show_ad_colony", true)).create();
    }

    @Test
    public void theWallpaperSettingsEntryFinishesAndOpensSettingsWithTheGiftTile() {
        // create() alone is enough: the entry activity starts SettingsActivity and finishes during
        // onCreate.
        VideoWallpaperSettings entry = Robolectric.buildActivity(VideoWallpaperSettings.class).create().get();
        assertTrue(entry.isFinishing());
        Intent intent = opened();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("show_ad_colony", false));
    }

    @Test
    public void theSettingsShowTheStoredValuesAndSaveAChange() {
        PreferenceManager.saveOpenDoubleTap(app, false);
        PreferenceManager.saveSpanVideo(app, true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBox openDoubleTap = (CheckBox) activity.findViewById(R.id.cbOpenDoubleTap_SA);
        CheckBox spanVideo = (CheckBox) activity.findViewById(R.id.cbSpanVideo_SA);
        assertFalse(openDoubleTap.isChecked());
        assertTrue(spanVideo.isChecked());

        openDoubleTap.performClick();
        spanVideo.performClick();
        assertTrue(PreferenceManager.readOpenDoubleTap(app));
        assertFalse(PreferenceManager.readSpanVideo(app));
        // Without the show_ad_colony extra, the gift container is left empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.flGift_SA)).getChildCount());
    }

    @Test
    public void theGiftTileTurnsFromSpinnerToPlayImageWhenAdColonyReportsAndATapPlaysTheVideo() {
        // The static flag persists across tests in the process, so it is reset here so that the
        // tile starts in its loading state.
        Variables.isEnableAdColony = false;
        ActivityController<SettingsActivity> controller = createWithGift();
        View tile = ((ViewGroup) controller.get().findViewById(R.id.flGift_SA)).getChildAt(0);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.pbciLoading_GV).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.ivGift_GV).getVisibility());

        controller.start().resume().visible();
        // AdColony availability is posted to the main looper, one callback per configured zone, so
        // the looper must be idled for the tile to change.
        idle();
        assertEquals(View.GONE, tile.findViewById(R.id.pbciLoading_GV).getVisibility());
        assertEquals(View.VISIBLE, tile.findViewById(R.id.ivGift_GV).getVisibility());
        tap(tile);
        assertTrue(Screens.videoPlayed());

        // Once AdColony has reported in this process, a new tile is ready at once.
        View ready = ((ViewGroup) createWithGift().get().findViewById(R.id.flGift_SA)).getChildAt(0);
        assertEquals(View.VISIBLE, ready.findViewById(R.id.ivGift_GV).getVisibility());
    }

    @Test
    public void theMiniNativeAdRowFillsFromTheAdAndItsButtonSendsTheClick() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The native ad load is posted to the main looper too, so the row is only filled after
        // idling.
        idle();
        View row = activity.findViewById(R.id.nativeAdMiniView_SA);
        assertEquals(View.VISIBLE, row.getVisibility());
        String title = ((TextView) row.findViewById(R.id.tvAdTitle_NAV)).getText().toString();
        assertTrue(title.startsWith("Sample app "));
        row.findViewById(R.id.btnClickAdNative_NAV).performClick();
        assertEquals("market://details?id=com.example.sample" + title.substring(11), openedLink());
    }
}
