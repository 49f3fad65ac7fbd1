/*
 * Runs the popular page. It inflates its layout once and finds three image tiles and a more
 * button. Every click goes to one onClick that picks the action by view ID. Each tile opens a
 * fixed store listing through openLink, and the button asks the hosting activity for more ads
 * through moreAdMob.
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
 * View and one ButtonRectangle for more popular view.
 *
 * @see calvora.livewallpaper.arcticpengiuns.views.ScaleImageView
 * @see calvora.livewallpaper.arcticpengiuns.views.ButtonRectangle
 */
public final class PopularFragment extends BaseFragment implements View.OnClickListener {

    private ScaleImageView ivEngine_FP;
    private ScaleImageView ivTRex_FP;
    private ScaleImageView ivTransformer_FP;
    private ButtonRectangle brMore_FP;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Later calls reuse the kept root, so findViews returns the same view objects each time.
        if (mInflaterView == null) {
            mInflaterView = inflater.inflate(R.layout.fragment_popular, container, false);
        }
        findViews();
        setListener();
        return mInflaterView;
    }

    /**
     * Runs after findViews. If a view was not found, its field is null and the setOnClickListener
     * call here throws NullPointerException.
     */
    private void setListener() {
        ivEngine_FP.setOnClickListener(this);
        ivTRex_FP.setOnClickListener(this);
        ivTransformer_FP.setOnClickListener(this);
        brMore_FP.setOnClickListener(this);
    }

    private void findViews() {
        // Each cast assumes the layout declares this ID with the matching view class; a missing ID
        // yields null.
        ivEngine_FP = (ScaleImageView) findViewById(R.id.ivEngine_FP);
        ivTRex_FP = (ScaleImageView) findViewById(R.id.ivTRex_FP);
        ivTransformer_FP = (ScaleImageView) findViewById(R.id.ivTransformer_FP);
        brMore_FP = (ButtonRectangle) findViewById(R.id.brMore_FP);
    }

    @Override
    public final void onClick(View _view) {
        // Dispatch by resource ID; a view not listed falls to the default and is ignored.
        switch (_view.getId()) {
            case R.id.ivEngine_FP:
                // Each tile opens a fixed store listing page through openLink.
                openLink("https://play.google.com/store/apps/details?id=calvora.livewallpaper.christmastoys");
                break;
            case R.id.ivTRex_FP:
                openLink("https://play.google.com/store/apps/details?id=calvora.livewallpaper.arcticpengiuns");
                break;
            case R.id.ivTransformer_FP:
                openLink("https://play.google.com/store/apps/details?id=calvora.livewallpaper.grindogssmile");
                break;
            case R.id.brMore_FP:
                // Delegates to the activity through BaseFragment.
                moreAdMob();
                break;
            default:
                break;
        }
    }
}
