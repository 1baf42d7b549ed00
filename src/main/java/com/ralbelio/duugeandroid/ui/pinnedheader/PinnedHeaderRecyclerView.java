/*
 * Turns taps on the pinned header into a callback. onInterceptTouchEvent claims an ACTION_DOWN
 * that lands inside the rectangle of the first PinnedHeader decoration. It also records the
 * header's adapter position and the down point. onTouchEvent drops the press when the finger moves
 * past the touch slop or the gesture is cancelled. On an ACTION_UP still inside the header, it
 * calls the listener after RecyclerView's own handling. Nothing is intercepted while no listener
 * is set.
 */
package com.ralbelio.duugeandroid.ui.pinnedheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 支持点击悬停标题的RecyclerView: 悬停标题由PinnedHeader(如PinnedHeaderItemDecoration)画出，
 * 点击落在它的区域内时回调标题对应的adapter位置
 */
public class PinnedHeaderRecyclerView extends RecyclerView {
    private PinnedHeaderClickListener mPinnedHeaderClickListener;
    private int mTouchSlop;
    private boolean mHeaderPressed = false;
    private int mPressedPosition = NO_POSITION;
    private float mDownX;
    private float mDownY;

    public PinnedHeaderRecyclerView(Context context) {
        this(context, null);
    }

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The slop is in pixels, and moving past it on either axis turns the press into a scroll
        // instead of a click.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPinnedHeaderClickListener(PinnedHeaderClickListener listener) {
        mPinnedHeaderClickListener = listener;
    }

    /**
     * Returns the first decoration that implements PinnedHeader, or null when none is attached.
     */
    private PinnedHeader findPinnedHeader() {
        for (int i = 0; i < getItemDecorationCount(); i++) {
            ItemDecoration decoration = getItemDecorationAt(i);
            if (decoration instanceof PinnedHeader) {
                return (PinnedHeader) decoration;
            }
        }
        return null;
    }

    private boolean isInPinnedHeader(PinnedHeader pinnedHeader, float x, float y) {
        // NO_POSITION means the last draw pass showed no header, so the rectangle is out of date.
        if (pinnedHeader == null || pinnedHeader.getPinnedHeaderPosition() == NO_POSITION) {
            return false;
        }
        Rect rect = pinnedHeader.getPinnedHeaderRect();
        return rect != null && rect.contains((int) x, (int) y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && mPinnedHeaderClickListener != null) {
            PinnedHeader pinnedHeader = findPinnedHeader();
            if (isInPinnedHeader(pinnedHeader, e.getX(), e.getY())) {
                // 悬停标题盖住的item不接收这次点击
                mHeaderPressed = true;
                // The position is saved at press time, and that value is what the callback reports
                // on release.
                mPressedPosition = pinnedHeader.getPinnedHeaderPosition();
                mDownX = e.getX();
                mDownY = e.getY();
                return true;
            }
            mHeaderPressed = false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean clicked = false;
        if (mHeaderPressed) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Example: with a slop of 16 pixels, a 20-pixel move in x cancels the click.
                    // The event still reaches super for scrolling.
                    if (Math.abs(e.getX() - mDownX) > mTouchSlop || Math.abs(e.getY() - mDownY) > mTouchSlop) {
                        mHeaderPressed = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mHeaderPressed = false;
                    // A click also requires the release point to fall inside the current header
                    // rectangle.
                    clicked = isInPinnedHeader(findPinnedHeader(), e.getX(), e.getY());
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mHeaderPressed = false;
                    break;
                default:
                    break;
            }
        }
        // Every event goes to RecyclerView first, and the listener runs only after that.
        boolean handled = super.onTouchEvent(e);
        if (clicked && mPinnedHeaderClickListener != null) {
            mPinnedHeaderClickListener.onPinnedHeaderClick(mPressedPosition);
        }
        return handled;
    }

    public interface PinnedHeaderClickListener {
        void onPinnedHeaderClick(int position);
    }
}
