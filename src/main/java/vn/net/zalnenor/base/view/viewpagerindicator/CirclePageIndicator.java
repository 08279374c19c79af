/*
 * Registers itself as the pager's page listener in setViewPager, reads the page count from the
 * pager's adapter on each measure and draw, and repaints when a page is selected; the current page
 * changes only in setViewPager and onPageSelected.
 */
package vn.net.zalnenor.base.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of circles, one per pager page, centred horizontally. The current page's circle is filled,
 * the others are outlined. Page events from the pager are handed on to the listener set with
 * setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 4 dp in pixels, fixed at construction; spacing, row width and height all derive from it.
     */
    private final float mRadius;
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mFillPaint.setColor(Color.WHITE);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(density);
        mStrokePaint.setColor(Color.LTGRAY);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from a previous pager first, so that pager no longer moves this indicator.
        if (mPager != null) mPager.removeOnPageChangeListener(this);
        mPager = pager;
        mPager.addOnPageChangeListener(this);
        // Starts from the pager's current item, since onPageSelected only reports later changes.
        mCurrentPage = pager.getCurrentItem();
        // The new pager may have a different page count, so the size is measured again.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int getPageCount() {
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        // 0 with no pager or no adapter, which makes onDraw return without drawing.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) return;
        // Circles are 2 radii wide with 1 radius of space between them.
        float step = 3 * mRadius;
        // With 3 pages and a 4 px radius: total is 24 + 8 = 32 px and step 12, so the centres sit
        // 4, 16 and 28 px from the row's left edge.
        float total = count * 2 * mRadius + (count - 1) * mRadius;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2 + mRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++, x += step) {
            canvas.drawCircle(x, y, mRadius, i == mCurrentPage ? mFillPaint : mStrokePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Same row width as in onDraw, 3 * count - 1 radii, plus 2 px; e.g. 3 pages at a 4 px
        // radius give 32 + 2 = 34 px before padding, and 0 pages clamp to 2 px.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + Math.max(0, 3 * count - 1) * mRadius + 2);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius + 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // The page is stored before invalidate so the next draw fills the new circle.
        mCurrentPage = position;
        invalidate();
        if (mListener != null) mListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) mListener.onPageScrollStateChanged(state);
    }
}
