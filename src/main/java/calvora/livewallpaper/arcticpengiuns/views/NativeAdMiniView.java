/*
 * Shows a compact native ad (logo, title and a click button) that stays hidden until ad details
 * arrive. Construction inflates the layout, sets up the shared ImageLoader and registers the view
 * with the StartAppNativeAdManager singleton, keeping the returned slot number in mAdsNumber. When
 * onLoadNativeAd runs, the view pulls the details for that slot, wires the click, fills title and
 * logo, then becomes visible. Detaching unregisters the slot and resets it to -1, and a later
 * attach registers again, so a slot is held only between registration and detach.
 */
package calvora.livewallpaper.arcticpengiuns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.startapp.android.publish.nativead.NativeAdDetails;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.events.IOnLoadNativeAdListener;
import calvora.livewallpaper.arcticpengiuns.utils.StartAppNativeAdManager;

public final class NativeAdMiniView extends RelativeLayout implements IOnLoadNativeAdListener {

    private static final String TAG = NativeAdMiniView.class.getSimpleName();

    private NativeAdDetails mNativeAdDetails;
    private StartAppNativeAdManager mStartAppNativeAdManager;

    private ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * Slot number from registerNativeAd; -1 means no registration is held.
     */
    private int mAdsNumber = -1;
    private Context mContext;

    private ImageView ivNativeAdLogo;
    private TextView tvNativeAdTitle;
    private ButtonRectangle btnClickAdNative;

    public NativeAdMiniView(Context _context) {
        super(_context);
        init(_context);
    }

    public NativeAdMiniView(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        init(_context);
    }

    public NativeAdMiniView(Context _context, AttributeSet attrs, int defStyleAttr) {
        super(_context, attrs, defStyleAttr);
        init(_context);
    }

    private void init(Context _context) {
        // Starts GONE so no empty ad frame shows before details arrive; onLoadNativeAd makes it
        // visible only when details are non-null.
        setVisibility(GONE);
        mContext = _context;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as the root, so findViews can look the children up directly on
        // it.
        inflater.inflate(R.layout.native_ad_mini_viwe, NativeAdMiniView.this);
        findViews();


        //Create ImageLoader
        mImageLoader.init(ImageLoaderConfiguration.createDefault(mContext));

        // mAdsNumber is -1 only while not registered, so each view registers once until it is
        // detached. The returned slot number is later used both to fetch ad details and to
        // unregister.
        if (mAdsNumber == -1) {
            mStartAppNativeAdManager = StartAppNativeAdManager.getInstance();
            mAdsNumber = mStartAppNativeAdManager.registerNativeAd(_context,
                    NativeAdMiniView.this);
        }
    }

    private void findViews() {
        ivNativeAdLogo = (ImageView) findViewById(R.id.ivAdLogo_NAV);
        tvNativeAdTitle = (TextView) findViewById(R.id.tvAdTitle_NAV);
        btnClickAdNative = (ButtonRectangle) findViewById(R.id.btnClickAdNative_NAV);
    }

    /**
     * Called only after mNativeAdDetails was found non-null, so the first click has details to
     * send.
     */
    private void setAdListener() {
        int color = mContext.getResources().getColor(R.color.main_background);
        btnClickAdNative.setTextColor(color);
        btnClickAdNative.setOnClickListener(mOnClickNativeAd);

    }


    private View.OnClickListener mOnClickNativeAd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button gets this listener only in setAdListener, so there is no click handling
            // before an ad has loaded.
            mNativeAdDetails.sendClick(mContext);
        }
    };


    private void loadImage() {
        // Skips the logo when details are missing or the loader is not initialised, leaving the
        // image view as it was.
        if (this.mNativeAdDetails != null && mImageLoader.isInited()) mImageLoader.displayImage(mNativeAdDetails.getImageUrl(),
                ivNativeAdLogo);
    }

    private void setTextForNativeAd() {
        tvNativeAdTitle.setText(mNativeAdDetails.getTitle());
    }

    private void visible() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void onLoadNativeAd() {
        // Re-reads details by slot on each callback, so a later load replaces what is shown; on
        // null the widgets are left untouched and the view stays hidden if nothing loaded before.
        mNativeAdDetails = mStartAppNativeAdManager.getNativeAdDetails(mAdsNumber);
        if (mNativeAdDetails != null) {
            setAdListener();
            setTextForNativeAd();
            loadImage();
            visible();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the slot taken at registration; storing -1 next tells onAttachedToWindow to
        // register again.
        mStartAppNativeAdManager.unregisterNativeAd(mContext, mAdsNumber);
        mAdsNumber = -1;
    }

    /**
     * Registers again when a view that was detached is attached once more.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach after construction the slot from init is still held, so nothing is
        // registered twice; for example init gets slot 2, attach sees 2 and skips, detach
        // unregisters 2 and stores -1, and the next attach registers anew.
        if (mAdsNumber == -1) {
            mAdsNumber = mStartAppNativeAdManager.registerNativeAd(mContext, NativeAdMiniView.this);
        }
    }
}
