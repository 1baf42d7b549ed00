package com.ralbelio.duugeandroid.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.List;

/**
 * 对用户是否可见的 Fragment
 */

public abstract class VisibilityFragment extends com.trello.rxlifecycle.a.a.c {
    protected boolean isAttached = false;
    protected boolean isResumed = false;
    protected boolean isStarted = false;
    protected boolean hiddenByParent = false;
    private boolean lastVisibleState = false;

    public boolean getHiddenByParent() {
        return hiddenByParent;
    }

    public void setHiddenByParent(boolean hiddenByParent) {
        this.hiddenByParent = hiddenByParent;
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        isAttached = true;
    }

    @Override
    public void g() {
        super.g();
        isResumed = true;
        dispatchVisibilityChange();
    }

    @Override
    public void z() {
        super.z();
        isStarted = true;
    }

    @Override
    public void b(boolean hidden) {
        super.b(hidden);
        dispatchVisibilityChange();
    }

    @Override
    public void A() {
        super.A();
        isStarted = false;
    }

    @Override
    public void h() {
        super.h();
        isResumed = false;
        dispatchVisibilityChange();
    }

    @Override
    public void f() {
        super.f();
        isAttached = false;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        restoreHiddenState();
    }

    private void restoreHiddenState() {
        if (x()) {
            // 检查父Fragment状态
            Fragment parent = t();
            if (parent != null && !parent.x()) {
                hiddenByParent = true;
                super.d(false);
            }
        }
    }

    @Override
    public void d(boolean isVisibleToUser) {
        // 检查父Fragment的可见状态
        Fragment parentFragment = t();
        boolean parentVisible = parentFragment == null || parentFragment.x();

        if (isVisibleToUser && !parentVisible) {
            hiddenByParent = true;
            super.d(false);
        } else {
            super.d(isVisibleToUser);
            dispatchVisibilityChange();

            // 分发可见性变化给子Fragment
            List<Fragment> fragments = isAttached ? r().d() : null;
            if (fragments != null) {
                for (Fragment f : fragments) {
                    dispatchVisibilityToChild(isVisibleToUser, f);
                }
            }
        }
    }

    /**
     * 分发可见性变化给子Fragment
     *
     * @param isVisibleToUser 子Fragment是否可见
     * @param f               子Fragment
     */
    private void dispatchVisibilityToChild(boolean isVisibleToUser, Fragment f) {
        if (f instanceof VisibilityFragment) {
            VisibilityFragment vf = (VisibilityFragment) f;
            // 当父Fragment可见时，只恢复由父Fragment隐藏的子Fragment
            if (isVisibleToUser && vf.getHiddenByParent()) {
                vf.setHiddenByParent(false);
                f.d(true);
            }
            // 当父Fragment不可见时，隐藏所有可见的子Fragment
            if (!isVisibleToUser && f.x()) {
                vf.setHiddenByParent(true);
                f.d(false);
            }
        }
    }

    /**
     * 判断Fragment当前是否真正可见
     */
    protected boolean isFragmentVisible() {
        return v() && isResumed && x();
    }

    private void dispatchVisibilityChange() {
        final View decorView = y();
        if (isAttached && decorView != null) {
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    boolean isNowVisible = isFragmentVisible();
                    if (lastVisibleState != isNowVisible) {
                        lastVisibleState = isNowVisible;
                        onVisibilityChanged(lastVisibleState);
                    }
                }
            });
        }
    }

    /**
     * 子类重写此方法来处理可见性变化
     *
     * @param visible true表示可见，false表示不可见
     */
    protected void onVisibilityChanged(boolean visible) {
    }

}
