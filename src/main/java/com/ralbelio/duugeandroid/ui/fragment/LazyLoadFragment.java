/*
 * Delays a subclass's data load until the view exists and the user-visible hint is true, calling
 * onLazyLoad at most once per view lifetime. Both onViewCreated and setUserVisibleHint run the
 * same check, because either one can come last. onDestroyView clears both flags, so a recreated
 * view loads again. resetLazyLoad forces a reload now if the fragment is visible, or later when it
 * becomes visible.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.os.Bundle;
import android.view.View;

public abstract class LazyLoadFragment extends BaseFragment {
    protected boolean isViewCreated = false;
    protected boolean isDataLoaded = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        checkLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLazyLoad();
    }

    /**
     * 检查是否需要加载数据
     */
    protected void checkLazyLoad() {
        // setUserVisibleHint can arrive before any view exists. Returning here leaves the load to
        // the call from onViewCreated.
        if (!isViewCreated) {
            return;
        }
        if (getUserVisibleHint()) {
            if (!isDataLoaded) {
                onLazyLoad();
                // The flag is set after the callback, so a nested check made from inside
                // onLazyLoad would load a second time.
                isDataLoaded = true;
            }
        } else {
            // isDataLoaded stays true after unloading, so onLazyUnload runs again on each later
            // call with a false hint.
            if (isDataLoaded) {
                onLazyUnload();
            }
        }
    }

    /**
     * 懒加载触发方法，子类必须实现
     * 在Fragment变为可见且是第一次加载时调用
     */
    protected abstract void onLazyLoad();

    /**
     * 可选的方法，Fragment变为不可见时调用
     */
    protected void onLazyUnload() {
        // 可选实现
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    /**
     * 重置加载状态并重新检查是否需要加载
     */
    protected void resetLazyLoad() {
        isDataLoaded = false;
        checkLazyLoad();
    }
}
