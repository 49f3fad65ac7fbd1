/*
 * Creates the buttons in code at equal widths, tags each with its index in NAMES, and routes every
 * click through one onClick that switches on that tag. setListener has to be called before any
 * click, because onClick calls the listener directly.
 */
package calvora.livewallpaper.arcticpengiuns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import calvora.livewallpaper.arcticpengiuns.events.OnSocialListener;

/**
 * A row of the social buttons: Facebook, Google+, Twitter, VK and YouTube. Each click goes to the
 * matching method of the OnSocialListener.
 */
public final class SocialView extends LinearLayout implements View.OnClickListener {

    /**
     * The order here fixes each button's tag, and onClick maps tags 0 to 3 to specific methods, so
     * any reordering must be mirrored there.
     */
    private static final String[] NAMES = {"Facebook", "Google+", "Twitter", "VK", "YouTube"};

    private OnSocialListener mListener;

    public SocialView(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        for (int i = 0; i < NAMES.length; i++) {
            Button button = new Button(_context);
            button.setText(NAMES[i]);
            button.setTag(i);
            button.setOnClickListener(this);
            // Zero width with weight 1 splits the row evenly among the buttons.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setListener(OnSocialListener _listener) {
        mListener = _listener;
    }

    @Override
    public void onClick(View _view) {
        switch ((Integer) _view.getTag()) {
            case 0:
                mListener.onClickFacebook();
                break;
            case 1:
                mListener.onClickGplus();
                break;
            case 2:
                mListener.onClickTwitter();
                break;
            case 3:
                mListener.onClickVK();
                break;
            // Tag 4, the last entry, lands here, as would any tag beyond it.
            default:
                mListener.onClickYouTube();
                break;
        }
    }
}
