package vn.net.zalnenor.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header row of the current section drawn at its top while scrolling.
 * Header rows are those whose view type the adapter reports as pinned. The next header pushes the
 * pinned one up as it arrives. The pinned copy is only drawn, so touches reach the rows below it.
 */
public class PinnedSectionListView extends ListView {

    /** Adapter that tells which view types are section headers. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private final GradientDrawable mShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x50000000, 0x00000000});
    private final int mShadowHeight;
    private boolean mShadowVisible = true;
    /** The header view drawn on top, its list position (-1 for none) and its view type. */
    private View mPinnedView;
    private int mPinnedPosition = -1;
    private int mPinnedType = -1;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mShadowHeight = (int) (5 * getResources().getDisplayMetrics().density);
    }

    public void setShadowVisible(boolean visible) {
        mShadowVisible = visible;
        invalidate();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Data or size may have changed, so the header view is rebuilt on the next draw.
        mPinnedPosition = -1;
    }

    /** Nearest header row at or above position, or -1. */
    private int findSection(PinnedSectionListAdapter adapter, int position) {
        for (int i = Math.min(position, adapter.getCount() - 1); i >= 0; i--) {
            if (adapter.isItemViewTypePinned(adapter.getItemViewType(i))) return i;
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter raw = getAdapter();
        if (!(raw instanceof PinnedSectionListAdapter) || getChildCount() == 0) return;
        PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) raw;
        int first = getFirstVisiblePosition();
        int section = findSection(adapter, first);
        if (section < 0) return;

        if (section != mPinnedPosition || mPinnedView == null) {
            int type = adapter.getItemViewType(section);
            View view = adapter.getView(section, type == mPinnedType ? mPinnedView : null, this);
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            mPinnedView = view;
            mPinnedPosition = section;
            mPinnedType = type;
        }

        // The next visible header pushes the pinned one up.
        int height = mPinnedView.getHeight();
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            int pos = first + i;
            if (pos >= adapter.getCount()) break;
            if (adapter.isItemViewTypePinned(adapter.getItemViewType(pos))) {
                int top = getChildAt(i).getTop() - getPaddingTop();
                if (top < height) offset = Math.min(0, top - height);
                break;
            }
        }

        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight());
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        mPinnedView.draw(canvas);
        if (mShadowVisible) {
            mShadow.setBounds(0, height, mPinnedView.getWidth(), height + mShadowHeight);
            mShadow.draw(canvas);
        }
        canvas.restoreToCount(save);
    }
}
