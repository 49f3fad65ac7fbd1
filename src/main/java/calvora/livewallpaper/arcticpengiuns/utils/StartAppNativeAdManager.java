package calvora.livewallpaper.arcticpengiuns.utils;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import calvora.livewallpaper.arcticpengiuns.events.IOnLoadNativeAdListener;
import calvora.livewallpaper.arcticpengiuns.events.IOnStartAppNative;

import java.util.ArrayList;

public final class StartAppNativeAdManager implements IOnStartAppNative {

    private static final String TAG = StartAppNativeAdManager.class.getSimpleName();
    /**
     * Volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile StartAppNativeAdManager mInstance;
    /**
     * Count of listener slots, the highest position handed out; doubles as the number of ads
     * requested per load.
     */
    private static volatile int mAdsNumber;

    private StartAppNativeAd mStartAppNativeAd;
    private ArrayList<NativeAdDetails> mAdsList;
    private NativeAdPreferences mNativePrefs;
    private ArrayList<IOnLoadNativeAdListener> mOnLoadNativeAdList;

    private StartAppNativeAdManager() {
        mAdsNumber = 0;
        mOnLoadNativeAdList = new ArrayList<IOnLoadNativeAdListener>();
    }

    public static StartAppNativeAdManager getInstance() {
        // Copying to a local reads the volatile field only once on the fast path.
        StartAppNativeAdManager localInstance = mInstance;

        if (localInstance == null) {
            synchronized (StartAppNativeAdManager.class) {
                localInstance = mInstance;
                if (localInstance == null) {
                    mInstance = localInstance = new StartAppNativeAdManager();
                }
            }
        }
        return localInstance;
    }

    @Override
    public int registerNativeAd(Context _context, IOnLoadNativeAdListener _onLoadNativeAdListener) {
        // Returns the 1-based position of the listener just added: the first slot left empty by
        // unregisterNativeAd, else a new one at the end; e.g. the third registration returns 3.
        int pos = mOnLoadNativeAdList.indexOf(null) + 1;
        if (pos == 0) {
            mAdsNumber++;
            mOnLoadNativeAdList.add(_onLoadNativeAdListener);
            pos = mAdsNumber;
        } else {
            mOnLoadNativeAdList.set(pos - 1, _onLoadNativeAdListener);
        }
        initNativeAd(_context);
        return pos;
    }

    @Override
    public void unregisterNativeAd(Context _context, int _pos) {
        // _pos must be at least 1. The slot is emptied, not removed, so every other listener keeps
        // its position; empty slots at the end are dropped.
        if (_pos - 1 < mOnLoadNativeAdList.size()) {
            IOnLoadNativeAdListener listener = mOnLoadNativeAdList.get(_pos - 1);
            mOnLoadNativeAdList.set(_pos - 1, null);
            while (mAdsNumber > 0 && mOnLoadNativeAdList.get(mAdsNumber - 1) == null) {
                mOnLoadNativeAdList.remove(--mAdsNumber);
            }
            // Reloads so the requested ad count matches the reduced number of slots.
            initNativeAd(_context);
        }
    }

    public NativeAdDetails getNativeAdDetails(int _pos) {
        // positions handed out by registerNativeAd start at 1
        if (mAdsList != null && _pos >= 1 && _pos - 1 < mAdsList.size()) {
            return mAdsList.get(_pos - 1);
        }
        return null;
    }

    private AdEventListener adListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            // Replaces the whole list with this loader's ads and notifies every listener; each one
            // picks its ad by position.
            mAdsList = ((StartAppNativeAd) ad).getNativeAds();
            for (IOnLoadNativeAdListener element : mOnLoadNativeAdList) {
                if (element != null) {
                    element.onLoadNativeAd();
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            Log.e(TAG, "Error while loading Ad");
        }
    };


    public void initNativeAd(Context _context) {
        initNativePref(_context);
        // Each call creates a new loader and requests mAdsNumber ads again.
        mStartAppNativeAd = new StartAppNativeAd(_context);
        mStartAppNativeAd.loadAd(mNativePrefs, adListener);
    }

    private void initNativePref(Context _context) {
        WindowManager wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        NativeAdPreferences.NativeAdBitmapSize bitmapSize;
        // Height is in pixels for the current orientation: a 1080x1920 screen gets 150x150 in
        // portrait but 100x100 in landscape.
        if (display.getHeight() > 1700) {
            bitmapSize = NativeAdPreferences.NativeAdBitmapSize.SIZE150X150;
        } else {
            bitmapSize = NativeAdPreferences.NativeAdBitmapSize.SIZE100X100;
        }

        mNativePrefs = new NativeAdPreferences().setAdsNumber(mAdsNumber) // Load one Native Ad per registered listener
                .setAutoBitmapDownload(true) // Retrieve Ad Images automatically
                .setImageSize(bitmapSize);
    }

}
