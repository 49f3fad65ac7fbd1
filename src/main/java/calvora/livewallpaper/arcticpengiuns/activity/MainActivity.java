/*
 * Main screen: a four-tab ViewPager with a sliding tab strip, a banner ad, and an AppBrain
 * interstitial offered on back press. onCreate builds the pager and tabs, loads the banner, sets
 * this activity as the AppBrain listener and installs a shortcut when needed. onResume reloads the
 * AdMob interstitial so the inherited click handlers always find mInterstitialAd. When the
 * AppBrain interstitial is dismissed, the back navigation it interrupted is completed.
 */
package calvora.livewallpaper.arcticpengiuns.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.appbrain.AdOptions;
import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.adapter.MainPagerAdapter;
import calvora.livewallpaper.arcticpengiuns.push_services.OnBootReceiver;
import calvora.livewallpaper.arcticpengiuns.utils.PreferenceManager;
import calvora.livewallpaper.arcticpengiuns.utils.Utils;
import calvora.livewallpaper.arcticpengiuns.widget.DepthPageTransformer;
import calvora.livewallpaper.arcticpengiuns.widget.SlidingTabLayout;

public final class MainActivity extends BaseAdActivity {

    private ViewPager mPager;
    private static final String TAG = MainActivity.class.getSimpleName();
    private String[] tabs = {"Menu", "Top New", "Popular", "Recommended"};

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // An explicit broadcast addressed straight to OnBootReceiver, sent on every creation of
        // this screen.
        sendBroadcast(new Intent(this, OnBootReceiver.class));

        mPager = (ViewPager) findViewById(R.id.pager);
        // The limit equals the tab count (4), and at most 3 other pages exist, so every page stays
        // alive instead of being rebuilt while swiping.
        mPager.setOffscreenPageLimit(tabs.length);
        final MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), tabs);
        mPager.setAdapter(adapter);
        mPager.setPageTransformer(true, new DepthPageTransformer());
        initToolBar();
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdOptions = new AdOptions();
        mAdOptions.setListener(this);
        installShortcut();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and replaces any earlier interstitial, which ensures
        // mInterstitialAd is non-null before the BaseAdActivity click handlers use it.
        initAdMob();
    }

    @Override
    public void onPresented() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onDismissed(boolean b) {
        // Calls the superclass directly, bypassing this class's override, so closing the ad
        // finishes the back action without offering another interstitial.
        super.onBackPressed();
    }

    private void initToolBar() {
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                // Returns the same color for every position, so all tabs share one indicator
                // color.
                return getResources().getColor(R.color.main_yellow);
            }

        });
        slidingTabLayout.setViewPager(mPager);
    }

    @Override
    public final void onBackPressed() {
        // AppBrain decides whether an interstitial is due. When one is shown, the back press is
        // deferred until onDismissed.
        if (AppBrain.getAds().shouldShowInterstitial(this)) {
            AppBrain.getAds().showInterstitial(this, mAdOptions);
        } else {
            super.onBackPressed();
        }
    }

    private void installShortcut() {
        // The shortcut is added only when this preference check returns true, and the preference
        // is saved right after adding.
        if (PreferenceManager.isInstallShortCut(this)) {
            Utils.addShortcut(this);
            PreferenceManager.saveInstallShortCut(this);
        }
    }

}
