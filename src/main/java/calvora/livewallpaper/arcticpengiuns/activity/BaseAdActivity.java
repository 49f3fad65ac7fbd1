/*
 * Base activity that puts an optional interstitial ad in front of user actions: opening a social
 * or store link, opening settings, and setting the live wallpaper. Each click handler stores an
 * AdTask in mAdTask, then either shows the loaded AdMob interstitial or runs the task at once.
 * When the interstitial closes, mAdListener runs the stored task. mInterstitialAd is created only
 * by initAdMob, so a subclass must call it before any click handler or showAdmob runs. onCreate
 * also configures StartApp and AdColony. An AdColony availability callback posts a runnable to the
 * main-thread handler, which enables AdColony in Variables and notifies the optional
 * IOnAdColonyInit.
 */
package calvora.livewallpaper.arcticpengiuns.activity;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.appbrain.AdOptions;
import com.appbrain.InterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.events.IOnAdColonyInit;
import calvora.livewallpaper.arcticpengiuns.events.OnSocialListener;
import calvora.livewallpaper.arcticpengiuns.global.Variables;
import calvora.livewallpaper.arcticpengiuns.utils.Utils;

public abstract class BaseAdActivity extends FragmentActivity
        implements OnSocialListener, AdColonyAdListener, AdColonyAdAvailabilityListener, InterstitialListener {
    public static final String TAG = BaseAdActivity.class.getSimpleName();
    /**
     * Built during field initialization with this activity as its context; onPause and onResume
     * forward lifecycle events to it.
     */
    protected StartAppAd mStartAppAd = new StartAppAd(this);

    protected InterstitialAd mInterstitialAd;

    protected AdOptions mAdOptions;

    /**
     * Holds the action waiting behind the interstitial. Each click replaces it, so only the most
     * recent action runs when the ad closes.
     */
    protected AdTask mAdTask;

    /**
     * Installed only by the no-argument initAdMob. With initAdMob(AdListener), closing the ad runs
     * mAdTask only if the caller's listener does so.
     */
    protected AdListener mAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            mAdTask.run();
        }
    };

    /**
     * May stay null; the AdColony runnable checks it before calling.
     */
    protected IOnAdColonyInit mIOnAdColonyInit;

    protected Handler mAdColonyHandler;
    protected Runnable mAdColonyRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStartApp();
        initAdColony();
        // Must follow initAdColony, which registers the availability listener that posts
        // mAdColonyRunnable; the handler is created on the main thread so the runnable runs
        // there.
        initAdColonyHandler();
    }

    /**
     * Final, so subclasses cannot skip forwarding the pause to AdColony and StartApp.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AdColony.pause();
        Utils.runApp(this);
        mStartAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdColony.resume(this);
        mStartAppAd.onResume();
    }

    protected final void openSocialLink(final String _url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_url));
        startActivity(browserIntent);
    }

    private void initStartApp() {
        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
    }

    /**
     * A Handler built with no looper attaches to the calling thread's looper. Because onCreate
     * runs on the main thread, the posted runnable also runs there.
     */
    protected void initAdColonyHandler() {
        mAdColonyHandler = new Handler();
        mAdColonyRunnable = new Runnable() {
            @Override
            public void run() {
                // The flag is set before the callback fires, so the listener already sees AdColony
                // as enabled.
                Variables.isEnableAdColony = true;
                if (mIOnAdColonyInit != null) {
                    mIOnAdColonyInit.onInit();
                }
            }
        };
    }

    /**
     * Builds a fresh interstitial on each call. loading is asynchronous, so isLoaded stays false
     * until it finishes, and clicks made in the meantime run their task without an ad.
     */
    protected void initAdMob() {
        mInterstitialAd = new InterstitialAd(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdUnitId(getString(R.string.full_settings_ad));
        mInterstitialAd.setAdListener(mAdListener);
        mInterstitialAd.loadAd(adRequest);
    }

    private void initAdColony() {
        // Registers the client options string, app ID and zone ID before the availability listener
        // is added, so availability reports refer to this configuration.
        AdColony.configure(this, "version:1.0,store:google", "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
        AdColony.addAdAvailabilityListener(this);
    }

    /**
     * Same steps as initAdMob(), except the caller's listener replaces mAdListener.
     */
    protected void initAdMob(AdListener _listener) {
        mInterstitialAd = new InterstitialAd(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdUnitId(getString(R.string.full_settings_ad));
        mInterstitialAd.setAdListener(_listener);
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shared pattern for every click handler: store the task first, because the close listener
     * reads mAdTask later. Then show the ad if it is ready, or run the task directly.
     */
    @Override
    public void onClickTwitter() {
        mAdTask = new OpenTwitter();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    @Override
    public void onClickGplus() {
        mAdTask = new OpenGplus();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    @Override
    public void onClickFacebook() {
        mAdTask = new OpenFacebook();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    @Override
    public void onClickYouTube() {
        mAdTask = new OpenYouTube();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    @Override
    public void onClickVK() {
        mAdTask = new OpenVK();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    public void onClickSettings() {
        mAdTask = new OpenSettings();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    public void onClickSetWallpaper() {
        mAdTask = new SetWallpaper();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    /**
     * Tries the direct live-wallpaper preview for this package's VideoLiveWallpaper first, then
     * the generic chooser, then a device-specific action, then the chooser again without a result
     * code; when none opens, the failure is logged.
     */
    private void setVideoWallpaper() {
        // Request code 100 tags the results of the two startActivityForResult attempts.
        final int REQUEST_SET_LIVE_WALLPAPER = 100;
        try {
            // The component name is built from the runtime package. For this package it becomes
            // calvora.livewallpaper.arcticpengiuns.wallpaper.VideoLiveWallpaper.
            ComponentName component = new ComponentName(this.getPackageName(), this.getPackageName() + ".wallpaper.VideoLiveWallpaper");
            //start standard dialog for set wallpaper
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
            startActivityForResult(intent, REQUEST_SET_LIVE_WALLPAPER);
        } catch (ActivityNotFoundException anf) {
            try {
                Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                startActivityForResult(intent, REQUEST_SET_LIVE_WALLPAPER);
            } catch (ActivityNotFoundException e1) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        this.startActivity(intent);
                    } catch (ActivityNotFoundException e2) {
                        Log.e(TAG, "No live wallpaper chooser", e2);
                    }
                }
            }
        }
    }

    /**
     * Only the most recently set listener is notified. Passing null stops notifications, because
     * the runnable checks for null.
     */
    public final void setIOnAdColonyInit(final IOnAdColonyInit _iOnAdColonyInit) {
        mIOnAdColonyInit = _iOnAdColonyInit;
    }

    /**
     * Non-static inner classes, so each task can call the enclosing activity's openSocialLink and
     * startActivity.
     */
    public class OpenTwitter implements AdTask {
        @Override
        public void run() {
            openSocialLink("https://twitter.example/sample_dev");
        }
    }

    public class OpenGplus implements AdTask {
        @Override
        public void run() {
            openSocialLink("https://plus.example/sample_dev/posts");
        }
    }

    public class OpenFacebook implements AdTask {
        @Override
        public void run() {
            openSocialLink("https://plus.example/communities/sample_community");
        }
    }

    public class OpenYouTube implements AdTask {
        @Override
        public void run() {
            openSocialLink("https://video.example/channel/sample_channel");
        }
    }

    public class OpenVK implements AdTask {
        @Override
        public void run() {
            openSocialLink("https://vk.example/sample_wallpapers");
        }
    }

    public class OpenSettings implements AdTask {
        @Override
        public void run() {
            // BaseAdActivity.this is needed because plain this here refers to the AdTask.
            Intent intent = new Intent(BaseAdActivity.this, SettingsActivity.class);
            startActivity(intent);
        }
    }

    public class SetWallpaper implements AdTask {
        @Override
        public void run() {
            setVideoWallpaper();
        }
    }

    /**
     * Views use this listener to trigger an AdColony video directly, with no interstitial or
     * AdTask involved.
     */
    public View.OnClickListener getAdColonyListener() {
        return mAdColonyListener;
    }

    private View.OnClickListener mAdColonyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click builds a new video ad for the zone and passes this activity to it, so the
            // started and finished callbacks below receive its events.
            final AdColonyVideoAd ad = new AdColonyVideoAd("YOUR_ADCOLONY_ZONE_ID").withListener(BaseAdActivity.this);
            ad.show();
        }
    };

    /**
     * Unlike the click handlers, this stores no task and does nothing when the interstitial is not
     * loaded.
     */
    public void showAdmob() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    protected void showStartApp() {
        // All display events are ignored, so nothing waits on whether the ad actually appears.
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {

            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {

            }
        }); // shows the ad.
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean b, String s) {
        // Only a change to available posts the init runnable. A change to unavailable is logged
        // but does not clear Variables.isEnableAdColony.
        if (b) {
            mAdColonyHandler.post(mAdColonyRunnable);
        }
        Log.d(TAG, "onAdColonyAdAvailabilityChange status = " + b);
    }

    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
        Log.d(TAG, "onAdColonyAdAttemptFinished");
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
        Log.d(TAG, "onAdColonyAdStarted");
    }

    /**
     * Same gate as the click handlers, with the developer's store page as the task.
     */
    public void showAdMobMore() {
        mAdTask = new OpenMoreNewApp();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    public class OpenMoreNewApp implements AdTask {
        @Override
        public void run() {
            openSocialLink("https://store.example/apps/developer?id=Sample+Studio");
        }
    }

    /** Action run once the interstitial is closed, or at once when no interstitial is loaded. */
    public interface AdTask {
        void run();
    }
}
