/*
 * Runs the login screen. It checks that both trimmed fields are non-empty, then sends the login
 * request off the main thread and shows a loading indicator until the request ends or the activity
 * is destroyed. On a success result code it stores the returned user data, posts a LoginEvent
 * carrying that data and closes the screen. Other result codes show the server's message. Further
 * buttons open registration or password reset.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.event.LoginEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.LoginResp;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.act_login_username_et) EditText mUsernameEt;
  @BindView(R.id.act_login_password_et) EditText mPasswordEt;

  @Override
  public int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  public void initViews() {
    setTitle("登录");
  }

  @OnClick(R.id.act_login_submit_btn)
  public void onLoginClick(View view) {
    // Trimming means input made only of spaces counts as empty in the checks below.
    String username = mUsernameEt.getText().toString().trim();
    String password = mPasswordEt.getText().toString().trim();
    // The username is checked first, so when both fields are blank only the phone-number message
    // appears.
    if (TextUtils.isEmpty(username)) {
      ToastUtil.show("手机号不能为空");
    } else if (TextUtils.isEmpty(password)) {
      ToastUtil.show("密码不能为空");
    } else {
      showDefaultLoading();
      // Only the username and password come from the form; the other arguments are fixed values.
      ApiClient.getRxApi().login(username, password, "2", "",  "", "", "", "", "")
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .doOnTerminate(new rx.functions.Action0() {
            @Override public void call() {
              hideLoading();
            }
          })
          .doOnUnsubscribe(new rx.functions.Action0() {
            @Override public void call() {
              hideLoading();
            }
          })
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new ApiCallback.Callback<LoginResp>() {
        @Override public void onNext(LoginResp resp) {
          // only the result code is logged; the response carries the user's session data
          Log.d(logTag, "login result: " + resp.getResult());
          // The HTTP call can succeed while the server still reports failure, so the result code
          // decides the branch.
          if (resp.getResult() == BaseResp.SUCCESS) {
            ToastUtil.show("登陆成功");
            // The user is persisted before the event is posted, so the stored data is already in
            // place when listeners receive it.
            UserUtil.INS.persist(resp.getData());
            EventBusHelper.getDefault().post(new LoginEvent(true, resp.getData()));

            finish();
          } else {
            ToastUtil.show(resp.getMsg());
          }
        }
      });
    }
  }

  @OnClick(R.id.act_login_to_register_btn) public void onGotoRegisterClick() {
    startActivity(new Intent(this, RegisterActivity.class));
  }

  @OnClick(R.id.act_login_find_password) public void onFindPasswordClick(){
    startActivity(new Intent(this, FindPasswordActivity.class));
  }

  @OnClick(R.id.act_login_qq_iv) public void onQQLoginClick() {
    ToastUtil.show("qq登录");
  }

  @OnClick(R.id.act_login_wechat_iv) public void onWechatLoginClick() {
    ToastUtil.show("微信登录");
  }
}
