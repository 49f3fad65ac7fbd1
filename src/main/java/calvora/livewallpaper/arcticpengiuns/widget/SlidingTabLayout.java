/*
 * Builds one centred, padded, white TextView per adapter page inside an inner TabStrip, and draws
 * a coloured underline under the selected title. setViewPager fills the strip, links each title's
 * click to setCurrentItem, and listens to page scrolling; the scrolled position and fraction move
 * the underline between neighbouring titles. No underline is drawn until a TabColorizer is set.
 * setDistributeEvenly affects only titles created afterwards, so it must be called before
 * setViewPager.
 */
package calvora.livewallpaper.arcticpengiuns.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import calvora.livewallpaper.arcticpengiuns.utils.Utils;

/**
 * A strip of the pager's page titles. The selected title is underlined in the colour that the
 * TabColorizer gives; tapping a title shows its page and the underline follows the paging.
 */
public final class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the underline's colour for the page at a position.
     */
    public interface TabColorizer {
        /**
         * Asked on every draw of the strip, with the selected position rather than the one being
         * scrolled towards.
         */
        int getIndicatorColor(int position);
    }

    private final TabStrip mTabStrip;
    private boolean mDistributeEvenly;

    public SlidingTabLayout(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the scroll view's width when the titles are narrower, which equal
        // weights need in order to fill the row.
        setFillViewport(true);
        mTabStrip = new TabStrip(_context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setDistributeEvenly(boolean _distributeEvenly) {
        mDistributeEvenly = _distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer _tabColorizer) {
        mTabStrip.mTabColorizer = _tabColorizer;
        // Redraws so that a new or first colorizer shows at once.
        mTabStrip.invalidate();
    }

    public void setViewPager(final ViewPager _viewPager) {
        // Clears earlier titles so that a repeated call does not leave duplicates.
        mTabStrip.removeAllViews();
        PagerAdapter adapter = _viewPager.getAdapter();
        // 12 dp converted to pixels for this screen, used on all four sides of every title.
        int padding = Utils.dpToPx(12, getResources());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextColor(Color.WHITE);
            if (mDistributeEvenly) {
                // Zero width with weight 1 gives every title an equal share of the row, whatever
                // its text length; otherwise each title wraps its text.
                tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            // Copied to a final local because the anonymous click listener captures it.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    _viewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tab);
        }
        // onPageScrolled reports the left page of the two in view and the fraction past it; for
        // example, position 1 with 0.25 means a quarter of the way to page 2.
        _viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mTabStrip.moveIndicator(position, positionOffset);
            }
        });
        // Places the underline under the current page, with no offset, before any scrolling has
        // happened.
        mTabStrip.moveIndicator(_viewPager.getCurrentItem(), 0f);
    }

    /**
     * The row of titles, which draws the underline below the selected one.
     */
    private static final class TabStrip extends LinearLayout {
        private final Paint mIndicatorPaint = new Paint();
        /**
         * 3 dp in pixels: the thickness of the underline, drawn flush with the strip's bottom
         * edge.
         */
        private final int mIndicatorHeight;
        private TabColorizer mTabColorizer;
        private int mSelectedPosition;
        private float mSelectionOffset;

        TabStrip(Context _context) {
            super(_context);
            // A LinearLayout skips onDraw by default, so without this line the underline never
            // appears.
            setWillNotDraw(false);
            mIndicatorHeight = Utils.dpToPx(3, getResources());
        }

        void moveIndicator(int _position, float _offset) {
            mSelectedPosition = _position;
            mSelectionOffset = _offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (getChildCount() == 0 || mTabColorizer == null) {
                return;
            }
            View selected = getChildAt(mSelectedPosition);
            float left = selected.getLeft();
            float right = selected.getRight();
            // While paging, the underline slides towards the next title.
            if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
                View next = getChildAt(mSelectedPosition + 1);
                left += mSelectionOffset * (next.getLeft() - left);
                right += mSelectionOffset * (next.getRight() - right);
            }
            // The colour follows only the selected position, so it switches at once at the page
            // boundary rather than blending.
            mIndicatorPaint.setColor(mTabColorizer.getIndicatorColor(mSelectedPosition));
            canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
        }
    }
}
