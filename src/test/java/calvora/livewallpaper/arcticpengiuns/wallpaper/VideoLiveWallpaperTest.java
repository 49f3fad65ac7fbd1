/*
 * Robolectric tests of VideoLiveWallpaper's engine. The raw clip plays while the wallpaper is
 * shown, pauses when hidden and is released when the surface goes, with the scaling mode set by
 * the span setting. A double tap opens MainActivity only while that setting is on. The service's
 * wallpaper metadata must name the settings entry activity. setUp registers the clip with
 * ShadowMediaPlayer, drives the engine's onCreate by hand, and keeps the latest player's shadow in
 * a field.
 */
package calvora.livewallpaper.arcticpengiuns.wallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.activity.MainActivity;
import calvora.livewallpaper.arcticpengiuns.activity.VideoWallpaperSettings;
import calvora.livewallpaper.arcticpengiuns.utils.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoLiveWallpaperTest.ScalingMediaPlayer.class)
public class VideoLiveWallpaperTest {

    /** ShadowMediaPlayer, which also keeps the last scaling mode that was set. */
    @Implements(MediaPlayer.class)
    public static class ScalingMediaPlayer extends ShadowMediaPlayer {
        /**
         * Static, so it holds the mode from whichever MediaPlayer set it last; the test reads it
         * after each show().
         */
        static int scalingMode;

        @Implementation
        protected void setVideoScalingMode(int mode) {
            scalingMode = mode;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private ShadowMediaPlayer player;
    private WallpaperService.Engine engine;

    @Before
    public void setUp() {
        // ShadowMediaPlayer only knows media registered by data source, so this URI has to match
        // what the engine sets. The MediaInfo gives a 1000 ms duration and no preparation delay.
        Uri clip = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.wallpaper_video);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Runs for each new MediaPlayer, so player always points at the most recently created one.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) {
                player = shadow;
            }
        });
        engine = Robolectric.setupService(VideoLiveWallpaper.class).onCreateEngine();
        // Only the engine is created here; no system attaches it, so onCreate is called directly.
        engine.onCreate(null);
    }

    private void show(boolean span) {
        // The span value is saved before the surface exists, so it is in place when playback is
        // set up.
        PreferenceManager.saveSpanVideo(app, span);
        engine.onSurfaceCreated(new SurfaceView(app).getHolder());
        engine.onVisibilityChanged(true);
    }

    @Test
    public void theEnginePlaysTheClipWhenShownAndPausesItWhenHiddenScaledAsTheSpanSettingSays() {
        show(true);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING, ScalingMediaPlayer.scalingMode);
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        // Destroying the surface ends the player, so the next show() works with a fresh one.
        engine.onSurfaceDestroyed(null);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());

        show(false);
        assertEquals(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT, ScalingMediaPlayer.scalingMode);
    }

    private void doubleTap() {
        // All four events share down time t and come 60 ms apart: downs at t and t+120, ups at
        // t+60 and t+180, all at (100, 100).
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            engine.onTouchEvent(MotionEvent.obtain(t, t + 60 * i, actions[i], 100, 100, 0));
        }
    }

    @Test
    public void aDoubleTapOpensTheAppOnlyWhileThatSettingIsOn() {
        PreferenceManager.saveOpenDoubleTap(app, false);
        doubleTap();
        // With the setting off, a double tap starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        PreferenceManager.saveOpenDoubleTap(app, true);
        doubleTap();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theSystemFindsTheWallpaperAndItsSettingsEntry() throws Exception {
        ComponentName service = new ComponentName(app, VideoLiveWallpaper.class);
        // The XML resource id is read from the service's android.service.wallpaper meta-data, the
        // entry used to locate a wallpaper's description.
        int xml = app.getPackageManager().getServiceInfo(service, PackageManager.GET_META_DATA).metaData.getInt("android.service.wallpaper");
        XmlResourceParser parser = app.getResources().getXml(xml);
        // The loop skips to the first start tag, the root element, whose android:settingsActivity
        // attribute is then read.
        while (parser.next() != XmlResourceParser.START_TAG) {
        }
        assertEquals(VideoWallpaperSettings.class.getName(),
                parser.getAttributeValue("http://schemas.android.com/apk/res/android", "settingsActivity"));
    }
}
