/*
 * Shows a larger native ad with title, description, star rating and a click button, hidden until
 * ad details arrive. init inflates the layout and registers the view with the
 * StartAppNativeAdManager singleton for a slot number. onLoadNativeAd then fetches the details for
 * that slot and fills the widgets before showing the view. Detaching unregisters the slot and
 * resets it to -1, and a later attach registers again. No image is loaded by this view.
 */
package calvora.livewallpaper.arcticpengiuns.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.nativead.NativeAdDetails;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.events.IOnLoadNativeAdListener;
import calvora.livewallpaper.arcticpengiuns.utils.StartAppNativeAdManager;

public final class NativeAdView extends RelativeLayout implements IOnLoadNativeAdListener {

    private static final String TAG = NativeAdView.class.getSimpleName();

    private NativeAdDetails mNativeAdDetails;
    private StartAppNativeAdManager mStartAppNativeAdManager;

    /**
     * -1 while no slot is registered; otherwise the key passed to the manager for details and for
     * unregistering.
     */
    private int mAdsNumber = -1;
    private Context mContext;

    private TextView tvNativeAdTitle;
    private TextView tvNativeAdDescription;
    private RatingBar ratingBar;
    private ButtonRectangle btnClickAdNative;


    public NativeAdView(Context _context) {
        super(_context);
        init(_context);
    }

    public NativeAdView(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        init(_context);
    }

    public NativeAdView(Context _context, AttributeSet attrs, int defStyleAttr) {
        super(_context, attrs, defStyleAttr);
        init(_context);
    }


    private void init(Context _context) {
        // Hidden until onLoadNativeAd receives non-null details, so an empty frame is not shown.
        setVisibility(GONE);
        mContext = _context;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.native_ad_viwe, NativeAdView.this);
        findViews();

        // A value of -1 means not registered. The slot number returned here is the key for
        // getNativeAdDetails and unregisterNativeAd.
        if (mAdsNumber == -1) {
            mStartAppNativeAdManager = StartAppNativeAdManager.getInstance();
            mAdsNumber = mStartAppNativeAdManager.registerNativeAd(_context,
                    NativeAdView.this);
        }
    }

    private void findViews() {
        tvNativeAdTitle = (TextView) findViewById(R.id.tvAdTitle_NAV);
        tvNativeAdDescription = (TextView) findViewById(R.id.tvAdDescription_NAV);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar_NAV);
        btnClickAdNative = (ButtonRectangle) findViewById(R.id.btnClickAdNative_NAV);
    }

    private void setAdListener() {
        // Wired only once details are non-null, so the first click does not reach null details.
        btnClickAdNative.setOnClickListener(mOnClickNativeAd);

    }

    private View.OnClickListener mOnClickNativeAd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mNativeAdDetails.sendClick(mContext);
        }
    };

    private void setTextForNativeAd() {
        tvNativeAdTitle.setText(mNativeAdDetails.getTitle());
        tvNativeAdDescription.setText(mNativeAdDetails.getDescription());
    }

    private void setRatingBarValue() {

        // Read from resources and used to tint the progress drawable before the rating is set.
        int ratingColor = mContext.getResources().getColor(R.color.starts_color);

        Drawable progress = ratingBar.getProgressDrawable();
        DrawableCompat.setTint(progress, ratingColor);
        // A 0.1 step keeps fractional ratings close to their value; with a coarser 0.5 step on
        // five stars, a rating of 4.3 gives progress 8.6, which rounds to 9 and shows 4.5.
        ratingBar.setStepSize(0.1f);
        ratingBar.setRating(mNativeAdDetails.getRating());
    }


    private void visible() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void onLoadNativeAd() {
        // Looks the slot up on each callback; on null the widgets stay unchanged and the view
        // stays hidden if it never showed.
        mNativeAdDetails = mStartAppNativeAdManager.getNativeAdDetails(mAdsNumber);
        if (mNativeAdDetails != null) {
            setAdListener();
            setTextForNativeAd();
            setRatingBarValue();
            // Every widget is filled before this call, so the ad does not appear half-populated.
            visible();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases this view's slot; resetting to -1 makes the next attach register afresh.
        mStartAppNativeAdManager.unregisterNativeAd(mContext, mAdsNumber);
        mAdsNumber = -1;
    }

    /**
     * Registers again when a view that was detached is attached once more.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped on the first attach because init already holds a slot; runs only after a detach
        // has reset it to -1.
        if (mAdsNumber == -1) {
            mAdsNumber = mStartAppNativeAdManager.registerNativeAd(mContext, NativeAdView.this);
        }
    }
}
