package calvora.livewallpaper.arcticpengiuns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import calvora.livewallpaper.arcticpengiuns.events.OnButtonTouch;

/**
 * A rectangular button with a text. On ACTION_UP it reports its id to the OnButtonTouch listener
 * before its click runs.
 */
public class ButtonRectangle extends Button {

    /**
     * When this is null, nothing is reported and the click still runs.
     */
    private OnButtonTouch mOnButtonTouch;

    public ButtonRectangle(Context _context, AttributeSet attrs) {
        super(_context, attrs);
    }

    public void setOnButtonTouchListener(OnButtonTouch _onButtonTouch) {
        mOnButtonTouch = _onButtonTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The click that ACTION_UP starts is posted, so the listener always hears first.
        if (event.getAction() == MotionEvent.ACTION_UP && mOnButtonTouch != null) {
            mOnButtonTouch.onActionUp(getId());
        }
        // The event still reaches Button, which presses and clicks as usual.
        return super.onTouchEvent(event);
    }
}
