/*
 * Works out whether the fragment is really on screen by combining the started state, isVisible()
 * and the user-visible hint, and reports each change through onVisibilityChanged. Lifecycle
 * callbacks and hint changes call dispatchVisibilityChange, which posts a check to the root view
 * and fires only when the result differs from the last one reported. A child whose hint is set to
 * true while its parent's hint is false is kept hidden and marked hiddenByParent. When a parent's
 * hint changes, it passes the change down to its child fragments and restores only the children it
 * hid itself.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.List;

/**
 * 对用户是否可见的 Fragment
 */

public abstract class VisibilityFragment extends com.trello.rxlifecycle.components.support.RxFragment {
    protected boolean isAttached = false;
    protected boolean isStarted = false;
    protected boolean isResumed = false;
    /**
     * Set when this fragment's hint was forced off because of its parent, so the parent later
     * knows which children to show again.
     */
    protected boolean hiddenByParent = false;
    /**
     * Last value sent to onVisibilityChanged. It starts false, so the first visible result fires
     * the callback.
     */
    private boolean lastVisibleState = false;

    public boolean getHiddenByParent() {
        return hiddenByParent;
    }

    public void setHiddenByParent(boolean hiddenByParent) {
        this.hiddenByParent = hiddenByParent;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isAttached = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        dispatchVisibilityChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibilityChange();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
        dispatchVisibilityChange();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Once the parent exists, a child whose hint is true inside a parent whose hint is false
        // is switched off and marked as hidden by that parent.
        restoreHiddenState();
    }

    private void restoreHiddenState() {
        if (getUserVisibleHint()) {
            // 检查父Fragment状态
            Fragment parent = getParentFragment();
            if (parent != null && !parent.getUserVisibleHint()) {
                hiddenByParent = true;
                // Calls super directly, so this class's own override, which would dispatch to
                // children, is skipped.
                super.setUserVisibleHint(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // 检查父Fragment的可见状态
        Fragment parentFragment = getParentFragment();
        boolean parentVisible = parentFragment == null || parentFragment.getUserVisibleHint();

        // Example: a nested child receives true while its tab's hint is false. It records
        // hiddenByParent, keeps its hint false and dispatches nothing until the parent later
        // restores it.
        if (isVisibleToUser && !parentVisible) {
            hiddenByParent = true;
            super.setUserVisibleHint(false);
        } else {
            super.setUserVisibleHint(isVisibleToUser);
            dispatchVisibilityChange();

            // 分发可见性变化给子Fragment
            List<Fragment> fragments = isAttached ? getChildFragmentManager().getFragments() : null;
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
                f.setUserVisibleHint(true);
            }
            // 当父Fragment不可见时，隐藏所有可见的子Fragment
            if (!isVisibleToUser && f.getUserVisibleHint()) {
                vf.setHiddenByParent(true);
                f.setUserVisibleHint(false);
            }
        }
    }

    /**
     * 判断Fragment当前是否真正可见
     */
    protected boolean isFragmentVisible() {
        // All three must hold: the view is shown and laid out, onStart has run, and the hint is
        // true.
        return isVisible() && isStarted && getUserVisibleHint();
    }

    private void dispatchVisibilityChange() {
        final View rootView = getView();
        // With no view or while detached nothing is posted, so the change is seen only at the next
        // dispatch that has a view.
        if (isAttached && rootView != null) {
            // Posting defers the check until the current hide, show or hint change has taken
            // effect. Several calls that end in the same state produce one callback, because of
            // the lastVisibleState comparison.
            rootView.post(new Runnable() {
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
