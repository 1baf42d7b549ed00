/*
 * Signs a user in either with a phone number plus an SMS verification code or through WeChat
 * authorization, then stores the session and opens the next screen. The phone path runs in two
 * steps. First, onGetVerifyCodeClick asks the server for a code and starts a one-second countdown
 * on the button. Then onLoginClick posts the phone and code. The WeChat path starts in
 * onWeChatLoginClick, resumes when a WeChatCodeEvent arrives on the event bus, and chains three
 * HTTP calls before the server login. Both paths end in onLoginSuccess.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.event.LoginEvent;
import com.ralbelio.duugeandroid.event.WeChatCodeEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.LoginResp;
import com.ralbelio.duugeandroid.model.PhoneNoPwdLoginParam;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.model.VerifyCodeResp;
import com.ralbelio.duugeandroid.model.WeChatAccessTokenReq;
import com.ralbelio.duugeandroid.model.WeChatAccessTokenResp;
import com.ralbelio.duugeandroid.model.WeChatLoginParam;
import com.ralbelio.duugeandroid.model.WeChatUserInfoReq;
import com.ralbelio.duugeandroid.model.WeChatUserInfoResp;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.AppContext;
import com.ralbelio.duugeandroid.utils.ImageLoader2;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.ResourceUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.ralbelio.duugeandroid.utils.WeChatLoginHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginNoPwdActivity extends BaseActivity {

    @BindView(R.id.act_login_no_pwd_logo_iv)
    SimpleDraweeView logoIv;

    @BindView(R.id.act_login_no_pwd_phone_number_et)
    EditText mPhoneNumberEt;

    @BindView(R.id.act_login_no_pwd_get_verify_code)
    TextView getVerifyCodeTv;

    @BindView(R.id.act_login_no_pwd_verify_code_et)
    TextView mVerifyCodeEt;

    @BindView(R.id.act_login_no_pwd_submit_btn)
    TextView submitBtn;

    @BindView(R.id.act_login_no_pwd_wechat_iv)
    ImageView weChatIv;

    /**
     * Seconds left on the countdown. It starts at 60, drops by one per tick, and is put back to 60
     * once it goes below zero, so the next countdown starts full again.
     */
    private int countDownSeconds = 60;
    /**
     * The running countdown timer, kept so the tick handler can unsubscribe it when the count runs
     * out.
     */
    private Subscription countDownSubscription;

    /**
     * 跳转到该页面如果未登录的话，并且结束本页面
     */
    public static boolean redirectToLoginIfNeeded(BaseActivity activity) {
        // Returns true when it has redirected. The caller should then skip its own setup because
        // it is finishing, as MainActivity.initViews does.
        if (!UserUtil.INS.isLoggedIn()) {
            activity.startActivity(new Intent(activity, LoginNoPwdActivity.class));
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * Opens the login screen from the application context, for callers that have no activity at
     * hand.
     */
    public static void startNewTask() {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, LoginNoPwdActivity.class);
        // NEW_TASK is required because the context is not an activity. CLEAR_TASK removes the
        // activities already in that task, so login becomes its only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_no_pwd;
    }

    @Override
    public void initViews() {
        setTitle("登录");
        // The image loader takes a string URI, so the bundled mipmap is turned into a resource URI
        // first.
        ImageLoader2.loadImage(logoIv, ResourceUtil.getResourceUri(R.mipmap.gift).toString());
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        getCustomActionBar().setLeftIcon(0);
    }

    @OnClick(R.id.act_login_no_pwd_get_verify_code)
    public void onGetVerifyCodeClick(View view) {
        // Trimmed, so a number made only of spaces counts as empty.
        String phone = mPhoneNumberEt.getText().toString().trim();
        if (!isPhoneNumberValid(phone)) {
            ToastUtil.show("手机号不正确");
        } else {
            // The button stays disabled while the request runs and, on success, for the whole
            // countdown. It is enabled again on an error, on a non-success result, or when the
            // countdown ends.
            view.setEnabled(false);
            showDefaultLoading();
            ApiClient.getRxApi()
                    .sendVerifyCode(phone)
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
                            // The HTTP call can succeed while the server still rejects the
                            // request. Only a SUCCESS result starts the countdown; any other
                            // result shows the server's message.
                            if (resp.getResult() == BaseResp.SUCCESS) {
                                ToastUtil.show("验证码已发送");
                                startCountDown();
                            } else {
                                ToastUtil.show(resp.getMsg());
                                view.setEnabled(true);
                            }
                        }
                    });
        }
    }

    private boolean isPhoneNumberValid(String phoneNumber) {
        // Only checks that the text is not empty; no format or length check is made.
        return !TextUtils.isEmpty(phoneNumber);
    }

    // 每秒倒计时一次，倒计时结束后恢复按钮文字并停止计时
    private void startCountDown() {
        if (countDownSubscription != null && countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
        // Emits the first tick after one second and then one per second. With countDownSeconds at
        // 60 the button shows 59, 58 … 0. On the sixty-first tick the count reaches -1, the text
        // is restored and the timer unsubscribes itself.
        countDownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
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
                .compose(LoginNoPwdActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiCallback.Callback<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        countDownSeconds -= 1;
                        Log.e(logTag, "count=" + countDownSeconds);
                        if (countDownSeconds >= 0) {
                            getVerifyCodeTv.setText(String.valueOf(countDownSeconds));
                        } else {
                            // Reset before unsubscribing, so the next successful code request
                            // counts down from 60 again.
                            countDownSeconds = 60;
                            getVerifyCodeTv.setText("获取验证码");
                            countDownSubscription.unsubscribe();
                        }
                    }
                });
    }

    @OnClick(R.id.act_login_no_pwd_submit_btn)
    public void onLoginClick() {
        // Same checks as the code request, plus a non-empty code; each missing value shows a toast
        // and stops here.
        String phone = mPhoneNumberEt.getText().toString().trim();
        if (!isPhoneNumberValid(phone)) {
            ToastUtil.show("手机号不正确");
            return;
        }
        String vCode = mVerifyCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(vCode)) {
            ToastUtil.show("验证码不能为空");
            return;
        }
        final PhoneNoPwdLoginParam param = new PhoneNoPwdLoginParam();
        param.setPhone(phone);
        param.setVCode(vCode);
        // The param object is flattened by JsonUtil into a map of request fields before it is
        // sent.
        ApiClient.getRxApi().loginByPhone(JsonUtil.toMap(param))
                .compose(new BaseRespTransformer(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<LoginResp>() {
                    @Override
                    public void onNext(LoginResp loginResp) {
                        Log.d("dbg", loginResp.toString());
                        onLoginSuccess(loginResp.getData());
                    }

                    @Override
                    public void logError(Throwable e) {
                        // Keeps the base logging and adds a fixed failure toast for any error that
                        // reaches the subscriber.
                        super.logError(e);
                        ToastUtil.show("登录失败");
                    }
                });
    }

    @OnClick(R.id.act_login_no_pwd_wechat_iv)
    public void onWeChatLoginClick() {
        // Only starts WeChat authorization. The result comes back later as a WeChatCodeEvent,
        // handled by onWxLoginCodeResp.
        WeChatLoginHelper.sendAuthRequest();
    }

    /**
     * Delivered on the main thread, so the WeChat request chain is started from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginCodeResp(WeChatCodeEvent event) {
        loginWithWeChatCode(event.getCode());
    }

    // 用授权码换取 access_token，再获取微信用户信息，最后登录
    private void loginWithWeChatCode(String code) {
        // userInfoReq is shared across the chain. The second step fills in its token and openid,
        // and the last step reads the openid back, so those steps must run in this order.
        final WeChatUserInfoReq userInfoReq = new WeChatUserInfoReq();
        final WeChatAccessTokenReq accessTokenReq = new WeChatAccessTokenReq();
        accessTokenReq.setCode(code);
        // The base URL comes from a system property with a fixed default. Each WeChat response
        // arrives as a raw JSON string and is parsed by the map step that follows it.
        ApiClient.getRxApi().get(System.getProperty("duuge.wechat.url", "https://api.weixin.qq.com/") + "sns/oauth2/access_token",
                JsonUtil.toMap(accessTokenReq)
        )
                .map(new Func1<String, WeChatAccessTokenResp>() {
                    @Override
                    public WeChatAccessTokenResp call(String json) {
                        return JsonUtil.fromJson(json, WeChatAccessTokenResp.class);
                    }
                })
                .flatMap(new Func1<WeChatAccessTokenResp, Observable<String>>() {
                    @Override
                    public Observable<String> call(WeChatAccessTokenResp respBean) {
                        userInfoReq.setAccess_token(respBean.getAccess_token());
                        userInfoReq.setOpenid(respBean.getOpenid());
                        return ApiClient.getRxApi().get(System.getProperty("duuge.wechat.url", "https://api.weixin.qq.com/") + "sns/userinfo", JsonUtil.toMap(userInfoReq));
                    }
                })
                .map(new Func1<String, WeChatUserInfoResp>() {
                    @Override
                    public WeChatUserInfoResp call(String json) {
                        return JsonUtil.fromJson(json, WeChatUserInfoResp.class);
                    }
                })
                .flatMap(new Func1<WeChatUserInfoResp, Observable<LoginResp>>() {
                    @Override
                    public Observable<LoginResp> call(WeChatUserInfoResp respBean) {
                        WeChatLoginParam param = new WeChatLoginParam();
                        param.setProvince(respBean.getProvince());
                        param.setCity(respBean.getCity());
                        param.setCountry(respBean.getCountry());
                        param.setHeadimgurl(respBean.getHeadimgurl());
                        param.setNickname(respBean.getNickname());
                        param.setUnionid(respBean.getUnionid());
                        // Concatenating with an empty string turns the sex value into the string
                        // form the login param takes.
                        param.setSex("" + respBean.getSex());
                        // The openid comes from the token response, stored in userInfoReq by the
                        // earlier step.
                        param.setOpenid(userInfoReq.getOpenid());

                        return ApiClient.getRxApi().loginByWeChat(JsonUtil.toMap(param));
                    }
                })
                .compose(new BaseRespTransformer(this))
                .subscribe(new ApiSubscriber<LoginResp>() {
                    @Override
                    public void onNext(LoginResp resp) {
                        super.onNext(resp);
                        Log.d(logTag, resp.toString());
                        onLoginSuccess(resp.getData());
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        // Any failure in the four chained calls ends here with a single WeChat
                        // failure toast.
                        ToastUtil.show("微信登录失败");
                    }
                });
    }

    /**
     * Persists the user before posting LoginEvent and before opening the next screen. New users go
     * to EditBabyInfoActivity and others go to MainActivity on the CZZX tab. In both cases this
     * screen finishes.
     */
    private void onLoginSuccess(TokenUserInfo userInfo) {
        UserUtil.INS.persist(userInfo);
        EventBusHelper.getBus()
                .post(new LoginEvent(true, userInfo));
        if (userInfo.isNewUser()) {
            EditBabyInfoActivity.start(this);
        } else {
            MainActivity.startWithTab(this, MainActivity.MainTab.CZZX);
        }
        finish();
    }
}
