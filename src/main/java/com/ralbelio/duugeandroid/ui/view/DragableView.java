/*
 * Lets the finger drag a child of a FrameLayout and, on release, snaps it horizontally to the
 * nearer side. Position is kept as layout margins. Every move goes through dragBy or
 * moveToLeftMargin, which clamp the margins to between 0 and parent size minus view size before
 * requesting layout. The bounds are measured once after the first layout pass, and the view is
 * then moved to the parent's bottom-right corner. A touch moving more than 2 pixels is taken from
 * child views, while smaller taps still reach them.
 */
package com.ralbelio.duugeandroid.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralbelio.duugeandroid.utils.DeviceUtil;

public class DragableView extends LinearLayout {
    /**
     * downX and downY hold the touch-down point in this view's coordinates. maxTop and maxLeft
     * stay 0 until the posted runnable sets them, so drags before that are clamped to the top-left
     * corner.
     */
    private float downX, downY;
    private int maxTop, maxLeft, minTop, minLeft;

    /**
     * Kept so a new touch-down can cancel a snap still running.
     */
    ValueAnimator animator;

    public DragableView(Context context) {
        super(context);
        init(context);
    }

    public DragableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DragableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        minTop = 0;
                minLeft = 0;

        // Posted so it runs after layout, when getWidth and getHeight are real. Example: a parent
        // of 1080x1920 and a view of 200x200 give maxLeft 880 and maxTop 1720. From any margins of
        // 0 or more, dragBy then clamps the view to that corner.
        post(new Runnable() {
            @Override
            public void run() {
                maxTop = ((ViewGroup) getParent()).getHeight() - getHeight();
                maxLeft = ((ViewGroup) getParent()).getWidth() - getWidth();
                dragBy(maxLeft, maxTop);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = super.onInterceptTouchEvent(event);
        // Once either axis moves more than 2 pixels from the down point, returning true takes the
        // gesture from the child so it becomes a drag.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = event.getX() - this.downX;
            float moveY = event.getY() - this.downY;
            if (Math.abs(moveX) > 2 || Math.abs(moveY) > 2) {
                intercept = true;
            }
        }
        return intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float moveX, moveY;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = x;
                this.downY = y;
                // Touching during a snap stops the animation so its updates do not fight the
                // finger.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = x - this.downX;
                moveY = y - this.downY;
                dragBy(moveX, moveY);
                break;
            case MotionEvent.ACTION_UP:
                snapToEdge();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void snapToEdge() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        int curLeft = params.leftMargin;
        // Only leftMargin is animated, and top stays where the drag left it. Example: with screen
        // width 1080 and leftMargin 600 (past 540), it animates toward 1080. moveToLeftMargin
        // clamps that to maxLeft, so the view rests against the right edge.
        if (curLeft <= DeviceUtil.getScreenWidth() / 2) {
            animator = ValueAnimator.ofInt(curLeft, 0);
        } else {
            animator = ValueAnimator.ofInt(curLeft, DeviceUtil.getScreenWidth());
        }

        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int leftMargin = (int) animation.getAnimatedValue();
                moveToLeftMargin(leftMargin);
            }
        });

        animator.start();
    }

    /**
     * Applies the same horizontal clamp as dragBy to each animated value, so targets such as the
     * full screen width stop at maxLeft.
     */
    private void moveToLeftMargin(int leftMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = leftMargin;
        //判断在哪个区域
        params.leftMargin = Math.max(params.leftMargin, this.minLeft);
        params.leftMargin = Math.min(params.leftMargin, this.maxLeft);
        //重新调整view的摆放
        requestLayout();
    }

    //拖动至
    private void dragBy(float moveX, float moveY) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // The int casts drop the fractional part of each step, so sub-pixel moves are lost on
        // every event.
        params.leftMargin = (int) (params.leftMargin + moveX);
        params.topMargin = (int) (params.topMargin + moveY);
        //判断在哪个区域
        params.topMargin = Math.max(params.topMargin, this.minTop);
        params.topMargin = Math.min(params.topMargin, this.maxTop);
        params.leftMargin = Math.max(params.leftMargin, this.minLeft);
        params.leftMargin = Math.min(params.leftMargin, this.maxLeft);
        //重新调整view的摆放
        requestLayout();
    }
}
