/*
 * Drives the menu page. It inflates the layout and gives the four item views and the set-wallpaper
 * button both a click listener and a touch listener. Clicks are routed to the activity or to
 * BaseFragment's link helpers. A click only acts when onActionUp has already recorded the same
 * view ID, so the touch callback must run before onClick for anything to happen. While resumed,
 * the page registers with the activity for the AdColony initialisation callback. It switches the
 * footer to its AdColony mode at once if Variables.isEnableAdColony is already set, or later
 * through onInit.
 */
package calvora.livewallpaper.arcticpengiuns.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.events.IOnAdColonyInit;
import calvora.livewallpaper.arcticpengiuns.events.OnButtonTouch;
import calvora.livewallpaper.arcticpengiuns.global.Variables;
import calvora.livewallpaper.arcticpengiuns.utils.Utils;
import calvora.livewallpaper.arcticpengiuns.views.ButtonRectangle;
import calvora.livewallpaper.arcticpengiuns.views.ItemElementView;
import calvora.livewallpaper.arcticpengiuns.widget.SocialView;
import calvora.livewallpaper.arcticpengiuns.widget.SquareLayout;

/**
 * This class use menu page with elements as follow:
 *      1. Four items: Settings, MoreWallpaper, Share, RateThisApp
 *      2. One button rectangle: SetWallpaper.
 *
 * @see calvora.livewallpaper.arcticpengiuns.views.ButtonRectangle
 * @see calvora.livewallpaper.arcticpengiuns.views.ItemElementView
 */
public final class MenuFragments extends BaseFragment implements IOnAdColonyInit, OnButtonTouch, View.OnClickListener{

    // ID of the view that last got ACTION_UP; a click only counts for that view
    private static int lastID;
    private ButtonRectangle mBtnSetWallpaper;

    private ItemElementView mSettingsView;
    private ItemElementView mMoreWallpaperView;
    private ItemElementView mShareView;
    private ItemElementView mRateThisAppView;

    private SquareLayout slFooter_MF;
    private SocialView mSocialView;

    /**
     * lastID is static, so any new instance clears the ID recorded by earlier ones; a click cannot
     * act on a touch from before this instance existed.
     */
    public MenuFragments() {
        lastID = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated only once; when the pager recreates the view, findViews and setListener run
        // again against the same views.
        if (mInflaterView == null) {
            mInflaterView = inflater.inflate(R.layout.fragment_main, container, false);
        }
        findViews();
        setListener();
        return mInflaterView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Drops the activity's reference to this listener while the page is not resumed.
        mCallingActivity.setIOnAdColonyInit(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        mCallingActivity.setIOnAdColonyInit(this);
        // If the flag is already set, the footer is enabled now rather than waiting for onInit.
        if (Variables.isEnableAdColony) {
            enableFooter();
        }
    }

    private void findViews() {
        mBtnSetWallpaper = (ButtonRectangle) findViewById(R.id.brSetWallpaper_MF);
        mSettingsView = (ItemElementView) findViewById(R.id.ievSettings_MF);
        mMoreWallpaperView = (ItemElementView) findViewById(R.id.ievMoreWallpaper_MF);
        mShareView = (ItemElementView) findViewById(R.id.ievShare_MF);
        mRateThisAppView = (ItemElementView) findViewById(R.id.ievRateThisApp_MF);

        slFooter_MF = (SquareLayout) findViewById(R.id.slFooter_MF);
        mSocialView = (SocialView) findViewById(R.id.social_SA);
    }

    private void setListener() {
        // Each view gets both listeners: the touch listener stores its ID on ACTION_UP, and
        // onClick acts only if that stored ID matches the clicked view.
        mBtnSetWallpaper.setOnClickListener(this);
        mSettingsView.setOnClickListener(this);
        mMoreWallpaperView.setOnClickListener(this);
        mShareView.setOnClickListener(this);
        mRateThisAppView.setOnClickListener(this);

        mSettingsView.setOnButtonTouchListener(this);
        mMoreWallpaperView.setOnButtonTouchListener(this);
        mShareView.setOnButtonTouchListener(this);
        mRateThisAppView.setOnButtonTouchListener(MenuFragments.this);
        mBtnSetWallpaper.setOnButtonTouchListener(this);
        // The social buttons report to the activity, which is passed as their listener.
        mSocialView.setListener(mCallingActivity);
    }

    @Override
    public final void onInit() {
        // Skips the footer when it has not been looked up yet.
        if (slFooter_MF != null) {
            enableFooter();
        }
    }

    private void enableFooter() {
        slFooter_MF.enableAdColony();
        // From now on, a tap on the footer goes to the activity's AdColony click listener.
        slFooter_MF.setOnClickListener(mCallingActivity.getAdColonyListener());
    }

    @Override
    public final void onActionUp(int _id) {
        // Only records the ID; the action waits for onClick.
        lastID = _id;
    }

    @Override
    public void onClick(View view) {
        // A click on a view other than the last ACTION_UP one is dropped. For example, right after
        // construction lastID is 0, so a click with no prior ACTION_UP does nothing.
        if (lastID == view.getId()) {
            // An ID with no case here does nothing.
            switch (lastID) {
                case R.id.brSetWallpaper_MF:
                    mCallingActivity.onClickSetWallpaper();
                    break;
                case R.id.ievSettings_MF:
                    mCallingActivity.onClickSettings();
                    break;
                case R.id.ievMoreWallpaper_MF:
                    openLink("https://play.google.com/store/apps/developer?id=Happy+Friday");
                    break;
                case R.id.ievShare_MF:
                    // Sharing is handled by Utils with the activity as context.
                    Utils.share(mCallingActivity);
                    break;
                case R.id.ievRateThisApp_MF:
                    rateThisApp();
                    break;
            }
        }

    }
}
