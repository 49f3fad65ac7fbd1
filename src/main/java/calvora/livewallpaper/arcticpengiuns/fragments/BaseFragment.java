/*
 * Shared base for the pager's pages. It keeps the hosting activity from onAttach and the root view
 * each subclass inflates. Subclasses get helpers to look up views in that root, open a URL, send
 * the user to this app's store listing, and ask the activity for more ads. Subclasses set
 * mInflaterView in onCreateView before calling findViewById, because lookups return null until it
 * is set.
 */
package calvora.livewallpaper.arcticpengiuns.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import calvora.livewallpaper.arcticpengiuns.activity.BaseAdActivity;
import calvora.livewallpaper.arcticpengiuns.activity.MainActivity;

/**
 * All fragments(TopAppFragment, MenuFragments, PopularFragment, RecommendedFragment)
 * share these helpers: findViewById(), openLink(), rateThisApp(), moreAdMob().
 *
 * @see calvora.livewallpaper.arcticpengiuns.fragments.TopAppFragment
 * @see calvora.livewallpaper.arcticpengiuns.fragments.MenuFragments
 * @see calvora.livewallpaper.arcticpengiuns.fragments.PopularFragment
 * @see calvora.livewallpaper.arcticpengiuns.fragments.RecommendedFragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Root view inflated by the subclass; it stays set, so later onCreateView calls reuse it
     * instead of inflating again.
     */
    protected View mInflaterView;
    protected BaseAdActivity mCallingActivity;

    @Override
    public void onAttach(Activity _activity) {
        super.onAttach(_activity);
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        mCallingActivity = (MainActivity) _activity;
    }

    protected View findViewById(int _id) {
        // Gives null rather than throwing when called before the root view exists.
        View res = null;
        if (mInflaterView != null) {
            res = mInflaterView.findViewById(_id);
        }
        return res;
    }

    protected final void openLink(String _url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_url));
        mCallingActivity.startActivity(browserIntent);
    }

    protected final void rateThisApp() {
        Uri uri = Uri.parse("market://details?id=" + mCallingActivity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
        // CLEAR_WHEN_TASK_RESET removes it from the task when the task is reset.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No market app installed, fall back to the browser
            Intent goToWebMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mCallingActivity.getPackageName()));
            // The web URL carries the same package name, so both intents point at this app's
            // listing.
            startActivity(goToWebMarket);
        }
    }

    protected final void moreAdMob() {
        mCallingActivity.showAdMobMore();
    }
}
