/*
 * Runs the top apps page. It inflates its layout once and finds three image tiles, a more button
 * and a native ad view. Tiles and button share one onClick that chooses the action by view ID.
 * Each tile opens a fixed store listing through openLink, and the button asks the hosting activity
 * for more ads through moreAdMob.
 */
package calvora.livewallpaper.arcticpengiuns.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.views.ButtonRectangle;
import calvora.livewallpaper.arcticpengiuns.views.NativeAdView;
import calvora.livewallpaper.arcticpengiuns.views.ScaleImageView;

/**
 * This class use for manager elements into our fragment layout. Three ImageView for each
 * View and one ButtonRectangle for more view.
 *
 * @see calvora.livewallpaper.arcticpengiuns.views.ScaleImageView
 * @see calvora.livewallpaper.arcticpengiuns.views.ButtonRectangle
 */
public final class TopAppFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Simple class name, usable as a log or fragment tag.
     */
    public static final String TAG = TopAppFragment.class.getSimpleName();

    private ScaleImageView ivDog_FTA;
    private ScaleImageView ivDolphin_FTA;
    private ScaleImageView ivFantasyIsland_FTA;
    private ButtonRectangle brMore_FTA;

    private NativeAdView mNativeAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated only on the first call; later calls reuse the kept root, so findViews finds the
        // same view objects.
        if (mInflaterView == null) {
            mInflaterView = inflater.inflate(R.layout.fragment_top_app, container, false);
        }
        findViews();
        setListener();
        return mInflaterView;
    }

    /**
     * Runs after findViews. If a view was not found, its field is null and the call here throws
     * NullPointerException.
     */
    private void setListener() {
        ivDog_FTA.setOnClickListener(this);
        ivDolphin_FTA.setOnClickListener(this);
        ivFantasyIsland_FTA.setOnClickListener(this);
        brMore_FTA.setOnClickListener(this);
    }

    private void findViews() {
        // Each cast assumes the layout declares this ID with the matching view class; a missing ID
        // yields null.
        ivDog_FTA = (ScaleImageView) findViewById(R.id.ivDog_FTA);
        ivDolphin_FTA = (ScaleImageView) findViewById(R.id.ivDolphin_FTA);
        ivFantasyIsland_FTA = (ScaleImageView) findViewById(R.id.ivFantasyIsland_FTA);
        brMore_FTA = (ButtonRectangle) findViewById(R.id.brMore_FTA);
        mNativeAdView = (NativeAdView) findViewById(R.id.nativeAdView_FTA);
    }

    @Override
    public final void onClick(View _view) {
        // Dispatch by resource ID; a view not listed falls to the default and is ignored.
        switch (_view.getId()) {
            case R.id.ivDog_FTA:
                // Each tile opens a fixed store listing page through openLink.
                openLink("https://play.google.com/store/apps/details?id=calvora.livewallpaper.whitechristmass");
                break;
            case R.id.ivDolphin_FTA:
                openLink("https://play.google.com/store/apps/details?id=calvora.livewallpaper.santaclaus");
                break;
            case R.id.ivFantasyIsland_FTA:
                openLink("https://play.google.com/store/apps/details?id=calvora.livewallpaper.dino");
                break;
            case R.id.brMore_FTA:
                // Delegates to the activity through BaseFragment.
                moreAdMob();
                break;
            default:
                break;
        }
    }
}
