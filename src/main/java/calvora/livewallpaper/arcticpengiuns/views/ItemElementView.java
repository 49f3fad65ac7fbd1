package calvora.livewallpaper.arcticpengiuns.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A menu item: its icon (the layout's drawableLeft) with its label. Like ButtonRectangle, it
 * reports its id to the OnButtonTouch listener on ACTION_UP, before its click runs.
 */
public final class ItemElementView extends ButtonRectangle {

    /**
     * Adds nothing to ButtonRectangle; the icon and the label come from the layout's attributes.
     */
    public ItemElementView(Context _context, AttributeSet attrs) {
        super(_context, attrs);
    }
}
