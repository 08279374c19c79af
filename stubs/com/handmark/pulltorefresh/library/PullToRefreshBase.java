// Small replacement for a pull-to-refresh widget: a vertical LinearLayout holding a refreshing
// indicator and a wrapped list. setRefreshing() shows the indicator and calls the listener; a pull
// past a quarter of the height at the list's top (or bottom) end does the same on release.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final ProgressBar mIndicator;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mListener;
    private float mStartY;
    private boolean mPulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The wrapped view also gets the layout's padding and background; keep them only there.
        setPadding(0, 0, 0, 0);
        setBackground(null);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicator = new ProgressBar(context);
        mIndicator.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mIndicator, lp);
        mRefreshableView = createRefreshableView(context, attrs);
        // The wrapper keeps the layout's id and visibility, so findViewById finds it rather than the list.
        mRefreshableView.setId(android.R.id.list);
        mRefreshableView.setVisibility(VISIBLE);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Creates the wrapped view from the layout's attributes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Which end of the list a pull starts from; the indicator sits at that end. */
    public void setMode(Mode mode) {
        mMode = mode;
        removeView(mIndicator);
        addView(mIndicator, mode == Mode.PULL_FROM_START ? 0 : 1);
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
    }

    /** Shows the indicator and calls the listener. */
    public void setRefreshing() {
        mIndicator.setVisibility(VISIBLE);
        if (mListener != null) mListener.onRefresh(this);
    }

    public void onRefreshComplete() {
        mIndicator.setVisibility(GONE);
    }

    private boolean isRefreshing() {
        return mIndicator.getVisibility() == VISIBLE;
    }

    public void setAdapter(ListAdapter adapter) {
        list().setAdapter(adapter);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        list().setOnScrollListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list().setOnItemClickListener(listener);
    }

    private AbsListView list() {
        return (AbsListView) mRefreshableView;
    }

    // Whether the list shows its first (or, pulling from the end, last) item in full.
    private boolean atPullEnd() {
        AbsListView list = list();
        int n = list.getChildCount();
        if (list.getCount() == 0 || n == 0) return true;
        if (mMode == Mode.PULL_FROM_START) {
            return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
        }
        return list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(n - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    // Distance pulled, positive in the mode's pull direction.
    private float pulled(MotionEvent ev) {
        float dy = ev.getY() - mStartY;
        return mMode == Mode.PULL_FROM_START ? dy : -dy;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && !isRefreshing() && pulled(ev) > mTouchSlop && atPullEnd()) {
                    mPulling = true;
                }
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) return super.onTouchEvent(ev);
        float d = Math.max(0, pulled(ev));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The list follows the finger at half speed while pulling.
                mRefreshableView.setTranslationY(mMode == Mode.PULL_FROM_START ? d / 2 : -d / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                mRefreshableView.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && d > getHeight() / 4f) setRefreshing();
                break;
            default:
                break;
        }
        return true;
    }
}
