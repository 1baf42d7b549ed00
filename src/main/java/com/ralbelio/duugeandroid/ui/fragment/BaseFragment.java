/*
 * Base fragment that keeps its inflated root view and reuses it when the view is recreated. It
 * hooks ButterKnife, the event bus and a status-bar height fix into the view lifecycle, and offers
 * a shared loading dialog. onCreate passes arguments and any saved state to overridable hooks.
 * onCreateView returns the kept view, first detached from its old parent, or else inflates
 * getLayoutId(). onViewCreated binds the fields, pads the status bar and then calls initViews.
 * Event bus registration made in onCreateView is undone in onDestroyView, and onStart and onStop
 * are forwarded to the helper in between.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.ui.activity.BaseActivity;
import com.ralbelio.duugeandroid.ui.dialog.LoadingDialogManager;
import com.ralbelio.duugeandroid.utils.DeviceUtil;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends VisibilityFragment {
    /**
     * Simple name of the runtime subclass, so each subclass gets its own value without overriding
     * anything.
     */
    protected final String tag = getClass().getSimpleName();
    /**
     * Held weakly, so this field alone does not keep the root view alive. It starts empty, so the
     * first onCreateView inflates a new view.
     */
    protected WeakReference<View> cachedView = new WeakReference<>(null);
    protected BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity, and returns null while the
        // fragment is detached.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed before saved state is restored, so restoreState can overwrite
        // values that onParseArguments set.
        onParseArguments(getArguments());
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        Log.d("appdev","Fragment="+getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cv = null;
        // A view can have only one parent, so a reused view is removed from its previous container
        // before it is returned; adding it again while attached would throw.
        if (cachedView.get() != null) {
            cv = cachedView.get();
            ViewGroup parent = (ViewGroup) cv.getParent();
            if (parent != null)
                parent.removeView(cv);
        } else if (getLayoutId() > 0) {
            cv = inflater.inflate(getLayoutId(), container, false);
            cachedView = new WeakReference<>(cv);
        } else {
            cv = super.onCreateView(inflater, container, savedInstanceState);
            cachedView = new WeakReference<>(cv);
        }
        // Runs on every view creation and is balanced by unregister in onDestroyView, not in
        // onDestroy.
        try {
            EventBusHelper.register(this);
        } catch (Exception e) {

        }
        return cv;
    }

    protected void setStatusBarPadding() {
        // Acts only when the kept view exists and contains a view with the status-bar id;
        // otherwise onStatusBarReady is never called.
        boolean hasStatusBar = cachedView != null && cachedView.get() != null
                && cachedView.get().findViewById(R.id.action_bar_status_bar) != null;
        if (hasStatusBar) {
            final View statusBar = cachedView.get().findViewById(R.id.action_bar_status_bar);
            // The height change is posted, so it applies after the current pass. onStatusBarReady
            // is called straight away, before that new height is set.
            statusBar.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
                    lp.height = DeviceUtil.getStatusBarHeight(getContext());
                    statusBar.setLayoutParams(lp);
                }
            });
            onStatusBarReady(statusBar);
        }
    }

    protected void onStatusBarReady(View statusBar) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs after ButterKnife.bind, so subclasses can use their bound fields inside
        // it.
        if (view != null) {
            ButterKnife.bind(this, view);
            setStatusBarPadding();
            initViews(view, savedInstanceState);
        }
    }

    public abstract void initViews(View rootView, Bundle savedInstanceState);

    public abstract int getLayoutId();

    public void onParseArguments(Bundle arguments) {
    }

    public void restoreState(Bundle savedState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBusHelper.onStart(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            EventBusHelper.onStop(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            EventBusHelper.unregister(this);
        } catch (Exception e) {

        }
    }

    private LoadingDialogManager loadingDialog;

    /**
     * Does nothing while the activity is missing or finishing. The dialog is built once and
     * reused. For example, showLoadingDialog(false, "x") makes it non-cancelable and shows it with
     * the text "x". A second call while it is showing only updates whether it can be cancelled.
     */
    public void showLoadingDialog(boolean cancel, String text) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialogManager(getActivity());
            loadingDialog.setCancelable(cancel);
            if (!loadingDialog.isShowing()) {
                if (TextUtils.isEmpty(text)) {
                    loadingDialog.show();
                } else {
                    loadingDialog.showWithMessage(text);
                }
            }
        }
    }

    public void showLoading() {
        // Cancelable, with no text, so the dialog's plain show() is used.
        showLoadingDialog(true, null);
    }

    public void hideLoading() {
        // Safe to call before any dialog exists; it dismisses only a dialog that is showing.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


}
