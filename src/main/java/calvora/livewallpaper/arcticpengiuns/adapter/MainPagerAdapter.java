/*
 * Supplies the pages of a fragment view pager. The page count and the titles both come from the
 * array given to the constructor. getItem builds a new fragment for each position, mapping
 * positions 0 to 3 to four fixed fragment types.
 */
package calvora.livewallpaper.arcticpengiuns.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import calvora.livewallpaper.arcticpengiuns.fragments.BaseFragment;
import calvora.livewallpaper.arcticpengiuns.fragments.MenuFragments;
import calvora.livewallpaper.arcticpengiuns.fragments.PopularFragment;
import calvora.livewallpaper.arcticpengiuns.fragments.RecommendedFragment;
import calvora.livewallpaper.arcticpengiuns.fragments.TopAppFragment;

/**
 * This class use for manager fragment view pager. The page count follows the given titles.
 * If you want add more fragment, please add more switch()-case into this class.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles in page order. Its length sets the page count, so extra titles add pages that getItem
     * fills through its default case.
     */
    private CharSequence[] mTitles;

    public MainPagerAdapter(FragmentManager fm, CharSequence[] _title) {
        super(fm);
        mTitles = _title;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // Positions past 3 fall to the default and get another menu page; with five titles,
        // position 4 shows the same kind of page as position 0.
        switch (position) {
            case 0:
                fragment = new MenuFragments();
                break;
            case 1:
                fragment = new TopAppFragment();
                break;
            case 2:
                fragment = new PopularFragment();
                break;
            case 3:
                fragment = new RecommendedFragment();
                break;
            default:
                fragment = new MenuFragments();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount reads the same array, so every position below the count has a title here.
        return mTitles[position];
    }
}
