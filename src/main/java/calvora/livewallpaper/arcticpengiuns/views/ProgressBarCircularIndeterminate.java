package calvora.livewallpaper.arcticpengiuns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A circular spinner that runs until it is hidden.
 */
public final class ProgressBarCircularIndeterminate extends ProgressBar {

    public ProgressBarCircularIndeterminate(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        // Set after the layout's attributes are read, so every instance spins whatever the layout
        // says.
        setIndeterminate(true);
    }
}
