/*
 * Shows the loading image spinning with the rotate_360_0 animation, which both constructors start.
 * The spin follows visibility and attachment: it restarts when the view is attached while visible
 * or made visible, and is cleared when detached or hidden.
 */
package com.ralbelio.duugeandroid.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.ralbelio.duugeandroid.R;

/**
 * 动态Loading
 */
public class LoadingView extends AppCompatImageView {
    protected Animation rotateAnimation;

   public  LoadingView(Context context) {
        super(context);
        startRotation();
    }

   public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startRotation();
    }

    /**
     * One animation instance is kept in rotateAnimation and reused for every restart. The linear
     * interpolator keeps the turning speed constant.
     */
    private void startRotation() {
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_360_0);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        setLoadingImage();
        startAnimation(rotateAnimation);
    }

    /**
     * Subclasses can override this to show another image; it runs before the animation starts.
     */
    protected void setLoadingImage() {
        setImageResource(R.mipmap.loading);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching clears the animation, so it has to be started again when the view returns to a
        // window.
        if (getVisibility() == VISIBLE) {
            startAnimation(rotateAnimation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startAnimation(rotateAnimation);
        } else {
            clearAnimation();
        }
    }
}
