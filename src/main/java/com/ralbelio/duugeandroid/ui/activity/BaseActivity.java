/*
 * A base activity that turns the lifecycle into an ordered set of subclass hooks. onCreate passes
 * launch extras and data to onIntentData, hands saved state to onRestoreState, inflates
 * getLayoutId() and finally calls onReady. Every setContentView overload ends in the
 * three-argument one, which binds Butter Knife views, inserts a CustomActionBar when
 * isActionBarEnabled() is true, colours the status bar and then runs initViews and afterInitViews.
 * The lifecycle callbacks keep the public created/started/resumed flags current and move the
 * activity through EventBusHelper, ignoring its errors. The class also wraps Dexter permission
 * requests and a shared loading dialog.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.permission.MultiplePermissionsHandler;
import com.ralbelio.duugeandroid.permission.PermissionErrorHandler;
import com.ralbelio.duugeandroid.permission.SinglePermissionHandler;
import com.ralbelio.duugeandroid.ui.dialog.LoadingDialogManager;
import com.ralbelio.duugeandroid.ui.view.CustomActionBar;
import com.ralbelio.duugeandroid.utils.ActivityRegistry;
import com.ralbelio.duugeandroid.utils.StatusBarUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public abstract class BaseActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity {
    /**
     * getClass() returns the runtime subclass, so each screen logs under its own simple name.
     */
    protected final String logTag = getClass().getSimpleName();

    private CustomActionBar actionBar = null;
    /**
     * These flags mirror the lifecycle: created runs from onCreate to onDestroy, started from
     * onStart to onStop, and resumed from onResume to onPause.
     */
    public boolean created = false;
    public boolean started = false;
    public boolean resumed = false;
    private ViewGroup contentContainer = null;
    /**
     * Built on the first showLoading call and reused after that; hideLoading and
     * updateLoadingMessage do nothing while it is still null.
     */
    private LoadingDialogManager loadingDialog;

    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
        StatusBarUtils.init(this, true);
        try {
            // Errors from event bus registration are swallowed so that they cannot stop the
            // activity from being created.
            EventBusHelper.register(this);
        } catch (Exception e) {
        }

        created = true;
        // Intent data and saved state are delivered before setContentView, so these hooks run
        // before any views are bound and must not touch them.
        if (getIntent() != null) {
            onIntentData(getIntent().getExtras(), getIntent().getData(), false);
        }
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
        // A layout id of 0 or less skips inflation; initViews then runs only when the subclass
        // calls a setContentView overload itself.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // onReady runs after initViews, so the views are ready by then when a layout was inflated.
        onReady();
        Log.d("AppTrace", "Activity=" + this.getClass().getSimpleName());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On API 19 and 20 the status bar is made translucent, and setStatusBarColor paints it
        // through the action bar instead of the window.
        if (android.os.Build.VERSION.SDK_INT >= 19 && android.os.Build.VERSION.SDK_INT < 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // If the default back handling throws IllegalStateException, the activity is closed
            // directly, with its exit transition on API 21 and above.
            super.onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                finishAfterTransition();
            } else {
                finish();
            }
        }
    }

    @Override
    public final void setContentView(int layoutResId) {
        // Inflating with a null parent drops the root's own layout_ attributes; the next overload
        // replaces them with MATCH_PARENT in both directions.
        setContentView(LayoutInflater.from(this).inflate(layoutResId, null));
    }

    /**
     * DO NOT override this method to inflate your view, instead, implement the getLayoutId() method
     */
    @Override
    public final void setContentView(View contentView) {
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call runs the whole sequence again: bind views, add the action bar, colour the status
     * bar, then initViews and afterInitViews.
     */
    @Override
    public void setContentView(View contentView, ViewGroup.LayoutParams params) {
        super.setContentView(contentView, params);
        ButterKnife.bind(this);
        if (isActionBarEnabled()) {
            this.initActionBar();
        }
        // This runs after initActionBar so that on API 19 and 20 the colour reaches the action bar
        // that was just created.
        this.setStatusBarColor(getResources().getColor(R.color.status_bar_bkg_default));
        //初始化UI
        this.initViews();
        this.afterInitViews();
    }

    public ViewGroup getContentContainer() {
        // android.R.id.content is the FrameLayout that holds the view passed to setContentView; it
        // is looked up once and cached.
        if (contentContainer == null) {
            contentContainer = this.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return contentContainer;
    }

    /**
     * 在UI初始化方法initViews()之后执行的方法，可以在子类中覆写该方法
     */
    public void afterInitViews() {

    }

    /**
     * Sub-class implements this method to return the layout id of its root view
     */
    public abstract int getLayoutId();

    /**
     * Sub-class implements this method to init other views
     */
    public abstract void initViews();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return the new intent; onReady runs again here,
        // so it can fire more than once for the same instance.
        setIntent(intent);
        if (intent != null) {
            onIntentData(intent.getExtras(), intent.getData(), true);
        }
        onReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
        try {
            EventBusHelper.onStop(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        created = false;
        // Removes this activity from ActivityRegistry and then unregisters it from the event bus,
        // ignoring unregister errors.
        ActivityRegistry.remove(this);
        try {
            EventBusHelper.unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        try {
            EventBusHelper.onStart(this);
        } catch (Exception e) {
        }
        super.onStart();
        started = true;
    }

    public void onReady() {
    }

    /**
     * getRequiredPermissions returns null by default, so this does nothing unless a subclass
     * overrides it.
     */
    public void requestRequiredPermissions() {
        requestPermissions(getRequiredPermissions());
    }

    public void requestPermissions(String... permissions) {
        // A null or empty request is ignored. One permission uses Dexter's single-permission flow
        // with SinglePermissionHandler; two or more use MultiplePermissionsHandler.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        // 如果只申请单个权限
        if (permissions.length == 1) {
            Dexter.withActivity(this)
                    .withPermission(permissions[0])
                    .withListener(new SinglePermissionHandler(this))
                    .withErrorListener(createPermissionErrorListener())
                    .check();
        } else {
            Dexter.withActivity(this)
                    .withPermissions(permissions)
                    .withListener(new MultiplePermissionsHandler(this))
                    .withErrorListener(createPermissionErrorListener())
                    .check();
        }
    }

    protected String[] getRequiredPermissions() {
        return null;
    }

    /**
     * Subclasses can override this to supply their own Dexter error listener for both request
     * paths.
     */
    protected PermissionRequestErrorListener createPermissionErrorListener() {
        return new PermissionErrorHandler();
    }

    public void onPermissionGranted(String permission) {

    }

    public void onPermissionDenied(String permission, boolean permanentlyDenied) {

    }

    public void continueRequest(PermissionToken permissionToken) {
        // Resumes the paused Dexter request so that the system permission dialog is shown.
        permissionToken.continuePermissionRequest();
    }

    public void onIntentData(Bundle extra, Uri uri, boolean fromOnNewIntent) {

    }

    public void onRestoreState(Bundle savedInstanceState) {

    }

    public void showLoading(boolean cancelable, String message) {
        // A finishing activity gets no dialog. The cancelable flag is updated on every call, but a
        // dialog that is already showing keeps its current message.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogManager(this);
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            // A null or empty message shows the plain dialog; any other text goes to
            // showWithMessage.
            if (TextUtils.isEmpty(message)) {
                loadingDialog.show();
            } else {
                loadingDialog.showWithMessage(message);
            }
        }
    }

    public void showDefaultLoading() {
        showLoading(true, null);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void updateLoadingMessage(String message) {
        // Has an effect only while the dialog is showing; otherwise the message is dropped.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.showThenDismiss(message);
            }
        }
    }

    protected void initActionBar() {
        // The left image acts as a back button by routing its clicks to onBackPressed.
        actionBar = new CustomActionBar(this);
        actionBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inserting the bar at index 0 pushes the inflated layout to index 1 of the content
        // FrameLayout, which is where the margin code looks for it.
        this.getContentContainer().addView(actionBar, 0, params);
        final View contentChild = this.getContentContainer().getChildAt(1);
        if (contentChild != null) {
            // The bar has no measured height until after layout, so the content's top margin is
            // set in a posted Runnable.
            contentChild.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
                    params.topMargin = actionBar.getHeight();
                    contentChild.setLayoutParams(params);
                }
            });
        }
    }

    public void hideActionBar() {
        if (actionBar != null) {
            actionBar.setVisibility(View.GONE);
            View contentChild = this.getContentContainer().getChildAt(1);
            if (contentChild != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
                params.topMargin = 0;
            }
        }
    }

    public void showActionBar() {
        if (actionBar != null) {
            actionBar.setVisibility(View.VISIBLE);
            View contentChild = this.getContentContainer().getChildAt(1);
            if (contentChild != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
                params.topMargin = actionBar.getHeight();
            }
        }
    }

    public CustomActionBar getCustomActionBar() {
        return actionBar;
    }

    public boolean isActionBarEnabled() {
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Title changes are mirrored to the custom bar once it exists; before initActionBar they
        // reach only the framework title.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setActionBarDividerVisible(boolean visible) {
        if (actionBar != null) {
            actionBar.setBottomDividerVisible(visible);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (actionBar != null) {
            actionBar.setTitle(titleId);
        }
    }

    public void setStatusBarColor(int color) {
        // From API 21 the window colours the status bar; on API 19 and 20 the action bar does it;
        // below 19 nothing changes.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
        } else if (android.os.Build.VERSION.SDK_INT >= 19) {
            if (actionBar != null) {
                actionBar.setStatusBarColor(color);
            }
        }
    }
}
