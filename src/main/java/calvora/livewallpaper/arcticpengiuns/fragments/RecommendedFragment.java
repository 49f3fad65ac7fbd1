/*
 * Runs the recommended page. It inflates its layout once, finds three image tiles and a more
 * button, and wires them up. Tile clicks go to this fragment's onClick, which opens a fixed store
 * listing for each tile through openLink. The more button's clicks go straight to the activity's
 * AdColony listener.
 */
package calvora.livewallpaper.arcticpengiuns.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calvora.livewallpaper.arcticpengiuns.R;
import calvora.livewallpaper.arcticpengiuns.views.ButtonRectangle;
import calvora.livewallpaper.arcticpengiuns.views.ScaleImageView;

/**
 * This class use for manager elements into our fragment layout. Three ImageView for each
 * View and one ButtonRectangle that opens the AdColony listener.
 *
 * @see calvora.livewallpaper.arcticpengiuns.views.ScaleImageView
 * @see calvora.livewallpaper.arcticpengiuns.views.ButtonRectangle
 */
public final class RecommendedFragment extends BaseFragment implements View.OnClickListener {

    private ScaleImageView ivFish_FR;
    private ScaleImageView ivFantasyIsland_FR;
    private ScaleImageView ivRobotScull_FR;
    private ButtonRectangle brMore_FR;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (mInflaterView == null) {
            // Inflated only on the first call; later calls reuse the kept root, so the view
            // lookups return the same objects.
            mInflaterView = inflater.inflate(R.layout.fragment_recommended, container, false);
        }
        findViews();
        setListener();
        return mInflaterView;
    }

    /**
     * Runs after findViews. If a view was not found, its field is null and this call throws
     * NullPointerException.
     */
    private void setListener() {
        ivFish_FR.setOnClickListener(this);
        ivFantasyIsland_FR.setOnClickListener(this);
        ivRobotScull_FR.setOnClickListener(this);
        // The button's listener is the activity's AdColony listener, not this fragment, so its
        // clicks are handled there.
        brMore_FR.setOnClickListener(mCallingActivity.getAdColonyListener());
    }

    private void findViews() {
        // Each cast assumes the layout declares this ID with the matching view class; a missing ID
        // yields null.
        ivFish_FR = (ScaleImageView) findViewById(R.id.ivFish_FR);
        ivFantasyIsland_FR = (ScaleImageView) findViewById(R.id.ivFantasyIsland_FR);
        ivRobotScull_FR = (ScaleImageView) findViewById(R.id.ivRobotScull_FR);
        brMore_FR = (ButtonRectangle) findViewById(R.id.brMore_FR);
    }

    @Override
    public final void onClick(View _view) {
        // Dispatch by resource ID; any other view falls to the default and is ignored.
        switch (_view.getId()) {
            case R.id.ivFish_FR:
                // Each tile opens a fixed store listing page through openLink.
                openLink("https://play.google.com/store/apps/details?id=calvora.livewallpaper.dancingmonkey");
                break;
            case R.id.ivFantasyIsland_FR:
                openLink("https://play.google.com/store/apps/details?id=calvora.livewallpaper.santadance");
                break;
            case R.id.ivRobotScull_FR:
                openLink("https://play.google.com/store/apps/details?id=calvora.livewallpaper.engine");
                break;
            case R.id.brMore_FR:
                moreAdMob();
                break;
            default:
                break;
        }
    }
}
