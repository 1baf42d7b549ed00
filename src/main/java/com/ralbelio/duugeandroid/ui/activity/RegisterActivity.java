/*
 * Runs registration with a phone number, an SMS verification code and a password. The get-code
 * button checks the phone, disables itself and requests a code; on success, a one-second countdown
 * runs on the button until the button is re-enabled. The register button checks all three fields,
 * calls the API, and on success opens baby-info editing and closes this screen. Every request and
 * the countdown end when the activity is destroyed, and the QQ and WeChat buttons only show a
 * toast.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.RegisterResp;
import com.ralbelio.duugeandroid.model.VerifyCodeResp;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.act_register_phone_number_et) EditText mPhoneNumberEt;
    @BindView(R.id.act_register_verify_code_et) EditText mVerifyCodeEt;
    @BindView(R.id.act_register_password_et) EditText mPasswordEt;
    @BindView(R.id.act_register_get_verify_code) TextView getVerifyCodeTv;

    /**
     * Held so that the countdown's own `onNext` can stop it when the count runs out.
     */
    private Subscription countdownSubscription;
    /**
     * Seconds left on the button; reset to 60 when a countdown ends so the next one starts from
     * the top.
     */
    private int countdown = 60;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        setTitle("注册");
    }

    @OnClick(R.id.act_register_get_verify_code)
    public void onGetVerifyCodeClick(final View view) {
        String phone = mPhoneNumberEt.getText().toString().trim();
        if (!isPhoneValid(phone)) {
            ToastUtil.show("手机号不正确");
            return;
        }

        // Disabled while the request runs. Error and non-success results re-enable it; on success
        // it stays disabled until the countdown's unsubscribe handler re-enables it.
        view.setEnabled(false);
        showDefaultLoading();
        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views.
        ApiClient.getRxApi().sendVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.setEnabled(true);
                        Log.e(logTag, "1 doOnError true");
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideLoading();
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiCallback.DefaultObserver<VerifyCodeResp>() {
                    @Override
                    public void onNext(VerifyCodeResp resp) {
                        super.onNext(resp);
                        Log.e(logTag, resp.toString());
                        // Only the SUCCESS result code starts the countdown; anything else shows
                        // the server's message and lets the user retry.
                        if (BaseResp.SUCCESS == resp.getResult()) {
                            ToastUtil.show("验证码已发送");
                            startCountdown();
                        } else {
                            ToastUtil.show(resp.getMsg());
                            view.setEnabled(true);
                        }
                    }
                });
    }

    // Ticks once a second, showing the remaining seconds until the count drops below zero.
    private void startCountdown() {
        Subscription subscription = countdownSubscription;
        if (subscription != null && subscription.isUnsubscribed())
            subscription.unsubscribe();

        // The interval emits the first tick after 1000 ms and then one every 1000 ms, on the
        // computation scheduler.
        countdownSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        getVerifyCodeTv.setEnabled(true);
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        getVerifyCodeTv.setEnabled(true);
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiCallback.Callback<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        // Decrements before checking, so ticks 1 to 60 show 59 down to 0; on tick
                        // 61 the count is -1, which resets it to 60, restores the label and stops
                        // the interval.
                        --countdown;
                        Log.e(logTag, "count=" + countdown);
                        if (countdown >= 0) {
                            getVerifyCodeTv.setText(String.valueOf(countdown));
                        } else {
                            countdown = 60;
                            getVerifyCodeTv.setText("获取验证码");
                            // Stopping here fires the `doOnUnsubscribe` handler, which re-enables
                            // the button.
                            countdownSubscription.unsubscribe();
                        }
                    }
                });
    }

    /**
     * Any non-empty trimmed text passes; the format of the number is not checked.
     */
    private boolean isPhoneValid(String phone) {
        return !TextUtils.isEmpty(phone);
    }

    @OnClick(R.id.act_register_submit_btn)
    public void onRegisterClick() {
        // Fields are checked in the order phone, code, password, and the first failure stops with
        // its own toast.
        String phone = mPhoneNumberEt.getText().toString().trim();
        if (!isPhoneValid(phone)) {
            ToastUtil.show("手机号不正确");
            return;
        }

        String code = mVerifyCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("验证码不能为空");
            return;
        }

        // The password is trimmed, so leading and trailing spaces are not sent.
        String pass = mPasswordEt.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            ToastUtil.show("密码不能为空");
            return;
        }

        showDefaultLoading();
        ApiClient.getRxApi().register(phone, code, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideLoading();
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        hideLoading();
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiCallback.Callback<RegisterResp>() {
                    @Override
                    public void onNext(RegisterResp registerResp) {
                        Log.e(logTag, registerResp.toString());
                        if (BaseResp.SUCCESS == registerResp.getResult()) {
                            ToastUtil.show("注册成功");
                            startActivity(new Intent(RegisterActivity.this, EditBabyInfoActivity.class));
                            // Finishing removes registration from the back stack once the next
                            // screen is open.
                            finish();
                        } else {
                            ToastUtil.show(registerResp.getMsg());
                        }
                    }
                });

    }

    @OnClick(R.id.act_register_qq_iv)
    public void onQQLoginClick() {
        ToastUtil.show("qq");
    }

    @OnClick(R.id.act_register_wechat_iv)
    public void onWechatLoginClick() {
        ToastUtil.show("微信");
    }

}
