// Small replacement for a sliding side menu: a FrameLayout that holds the activity's content
// ("above") over a menu layout ("behind"). Showing the menu slides the content to the right,
// leaving the behind offset of it visible; a tap on that visible strip hides the menu again.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private int mBehindOffset;
    private boolean mShowing;

    public SlidingMenu(Activity activity) {
        super(activity);
        mBehind = new FrameLayout(activity);
        mBehind.setVisibility(GONE);
        mAbove = new FrameLayout(activity);
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only the left menu exists here. */
    public void setMode(int mode) {
    }

    /** Ignored: the menu opens only through showMenu() and toggle(). */
    public void setTouchModeAbove(int mode) {
    }

    /** Ignored: no shadow is drawn. */
    public void setShadowWidthRes(int res) {
    }

    /** Ignored: no shadow is drawn. */
    public void setShadowDrawable(int res) {
    }

    /** Ignored: the menu does not fade. */
    public void setFadeDegree(float degree) {
    }

    /** The width of content that stays visible while the menu is shown. */
    public void setBehindOffsetRes(int res) {
        mBehindOffset = getResources().getDimensionPixelSize(res);
        ((LayoutParams) mBehind.getLayoutParams()).rightMargin = mBehindOffset;
        mBehind.requestLayout();
    }

    /** Moves the activity's content into this view and puts this view in its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            mAbove.addView(child);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Inflates the menu layout, hidden until showMenu(). */
    public void setMenu(int layoutRes) {
        mBehind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, mBehind, true);
    }

    public void showMenu() {
        mShowing = true;
        mBehind.setVisibility(VISIBLE);
        // Before the first layout the width is 0; slide() runs again from onLayout.
        slide();
    }

    public void toggle() {
        if (mShowing) {
            mShowing = false;
            mBehind.setVisibility(GONE);
            slide();
        } else {
            showMenu();
        }
    }

    private void slide() {
        mAbove.setTranslationX(mShowing ? Math.max(0, getWidth() - mBehindOffset) : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        slide();
    }

    // While the menu is shown, touches on the visible strip of content are taken here.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mShowing && ev.getX() >= mAbove.getTranslationX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mShowing) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) toggle();
        return true;
    }
}
