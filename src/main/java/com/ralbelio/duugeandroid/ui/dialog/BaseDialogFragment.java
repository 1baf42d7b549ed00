package com.ralbelio.duugeandroid.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.utils.ReflectUtils;

public abstract class BaseDialogFragment extends com.trello.rxlifecycle.components.support.RxDialogFragment {
    private DismissCallback dismissCallback = null;
    private Unbinder unbinder = null;

    protected boolean dismissPending = false;
    protected final String className = getClass().getSimpleName();


    /**
     * Style theme that will be used to generate this dialog.
     * SubClass can override this method to return their own Dialog styles.
     * @return The style used to generate this dialog.
     */
    public int getThemeStyle() {
        return R.style.AppDialog;
    }

    /**
     * 需要加载的layout. SubClass必须实现此方法.
     * @return 返回layout要使用的资源Id
     */
    public abstract int getLayoutId();

    /**
     * 一些初始化操作，如显示数据等等. SubClass必须实现此方法.
     *
     * @param view  布局中的View对象
     * @param savedInstanceState 保存的实例
     */
    public abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup the styles
        setStyle(STYLE_NO_TITLE, getThemeStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(view != null) {
            unbinder = ButterKnife.bind(this, view);
            initViews(view, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dismissPending) {
            dismiss();
            dismissPending = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除绑定
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Display the dialog
     */
    @Deprecated
    public void show(FragmentManager manager) {
        show(manager, "");
    }

    /**
     * Display the dialog
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager != null) {
            if (Looper.getMainLooper().equals(Looper.myLooper())) {
                try {
                    manager.executePendingTransactions();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 如果是同一个fragment,先remove该fragment,再执行show()方法
            Fragment f = manager.findFragmentByTag(tag);
            Log.i("dialog", "show findFragmentByTag :" + f);
            if (!TextUtils.isEmpty(tag) && f != null) {
                manager.beginTransaction().remove(f).commitNow();
                Log.i("dialog", "show findFragmentByTag not null so remove!!!");
            }
            try{
                super.show(manager, tag);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                FragmentTransaction ft = manager.beginTransaction();
                commitShow(ft, tag);
            }
        }
    }

    protected int commitShow(FragmentTransaction ft, String tag) {
        try {
            ReflectUtils.setField(this, "mDismissed", false);
            ReflectUtils.setField(this, "mShownByMe", true);
            ft.add(this, tag);
            ReflectUtils.setField(this, "mViewDestroyed", false);
            int value = ft.commitAllowingStateLoss();
            ReflectUtils.setField(this, "mBackStackId", value);
            return value;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() == null) {
            dismissPending = true;
        } else {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getFragmentManager() == null) {
            dismissPending = true;
        } else {
            super.dismissAllowingStateLoss();
        }
    }

}
