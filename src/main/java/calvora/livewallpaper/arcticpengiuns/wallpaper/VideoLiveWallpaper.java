/*
 * Plays a raw video resource on the wallpaper's surface in a loop, with one MediaPlayer per
 * engine. The player is created and prepared when the surface appears, started or paused as
 * visibility changes, and released when the surface goes; visibility events with no player are
 * ignored. A double tap opens MainActivity, but only when the saved double-tap setting is on. The
 * saved span setting chooses between cropping to fill and fitting the whole clip, and it is read
 * only when a surface is created.
 */
package calvora.livewallpaper.arcticpengiuns.wallpaper;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.IOException;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.activity.MainActivity;
import calvora.livewallpaper.arcticpengiuns.utils.PreferenceManager;

/**
 * The live wallpaper: plays the bundled clip in a loop while it is visible.
 */
public final class VideoLiveWallpaper extends WallpaperService {

    private static final String TAG = VideoLiveWallpaper.class.getSimpleName();

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    /**
     * Each engine owns its own player and gesture detector, so two engines, such as a preview and
     * the set wallpaper, do not share playback.
     */
    private final class VideoEngine extends Engine {

        private MediaPlayer mMediaPlayer;
        private GestureDetector mGestureDetector;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this the engine receives no touches, so no double tap could be detected.
            setTouchEventsEnabled(true);
            mGestureDetector = new GestureDetector(VideoLiveWallpaper.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (PreferenceManager.readOpenDoubleTap(VideoLiveWallpaper.this)) {
                        Intent intent = new Intent(VideoLiveWallpaper.this, MainActivity.class);
                        // Required because the activity is started from a service context rather
                        // than from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    // Returns true even when the setting is off, so the gesture counts as handled
                    // either way.
                    return true;
                }
            });
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            mGestureDetector.onTouchEvent(event);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mMediaPlayer = new MediaPlayer();
            try {
                // The android.resource URI addresses the raw clip by this package's name and the
                // resource id.
                mMediaPlayer.setDataSource(VideoLiveWallpaper.this,
                        Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.wallpaper_video));
                mMediaPlayer.setSurface(holder.getSurface());
                mMediaPlayer.setLooping(true);
                // Span fills the whole screen and crops the clip; otherwise the clip fits in it.
                mMediaPlayer.setVideoScalingMode(PreferenceManager.readSpanVideo(VideoLiveWallpaper.this)
                        ? MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                        : MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                // Prepares synchronously on this thread; an IOException from any step in this
                // block is only logged.
                mMediaPlayer.prepare();
            } catch (IOException e) {
                Log.e(TAG, "Cannot play the wallpaper video", e);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Visibility can change before a surface exists or after it was destroyed, when there
            // is no player.
            if (mMediaPlayer == null) {
                return;
            }
            if (visible) {
                mMediaPlayer.start();
            } else if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                // Cleared so that later visibility calls see null, and the next onSurfaceCreated
                // builds a fresh player.
                mMediaPlayer = null;
            }
        }
    }
}
