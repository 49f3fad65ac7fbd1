package calvora.livewallpaper.arcticpengiuns.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that takes the width it is given and the height that keeps its picture's aspect
 * ratio.
 */
public final class ScaleImageView extends ImageView {

    public ScaleImageView(Context _context, AttributeSet attrs) {
        super(_context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no picture, or one with no intrinsic width, there is no ratio, so the normal
        // measuring applies and no division by zero occurs.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. For example, 300 wide with a 200 by 100 picture gives 150
        // high.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
