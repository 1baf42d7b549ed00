/*
 * A single enum instance that holds the signed-in token and profile in memory and mirrors them as
 * JSON under the "user_info" preference. init restores the saved copy at startup. persist,
 * updateUserInfo and logout rewrite it, and refreshUserInfo fetches a fresh profile from the API,
 * storing it and posting UserInfoEvent only when it differs.
 */
package com.ralbelio.duugeandroid.utils;

import android.text.TextUtils;

import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.event.UserInfoEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.ResultCheckTransformer;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.model.UserInfo;
import com.ralbelio.duugeandroid.model.UserInfoResp;
import com.ralbelio.duugeandroid.ui.activity.LoginNoPwdActivity;
import com.google.gson.Gson;

import rx.functions.Action0;
import rx.schedulers.Schedulers;

public enum UserUtil {
    INS;

    /**
     * A default empty value keeps the getters usable before init or after logout.
     */
    private TokenUserInfo tokenUserInfo = new TokenUserInfo();

    public void init() {
        String saved = PreferenceUtils.getString(AppContext.getContext(), "user_info");
        Gson gson = new Gson();
        TokenUserInfo saveUser;
        // A missing preference gives a null string, and Gson returns null for it, so the default
        // object is kept.
        saveUser = gson.fromJson(saved, TokenUserInfo.class);
        if (saveUser != null) {
            this.tokenUserInfo = saveUser;
        }
    }

    /**
     * A null argument is ignored, which leaves both the in-memory and the stored copy unchanged.
     */
    public void persist(TokenUserInfo tokenUserInfo) {
        if (null != tokenUserInfo) {
            this.tokenUserInfo = tokenUserInfo;
            String json = new Gson().toJson(tokenUserInfo);
            PreferenceUtils.putString(AppContext.getContext(), "user_info", json);
        }
    }

    /**
     * Writes the whole token object back, so the token is kept alongside the new profile.
     */
    public void updateUserInfo(UserInfo userInfo) {
        tokenUserInfo.setMb(userInfo);
        String json = new Gson().toJson(tokenUserInfo);
        PreferenceUtils.putString(AppContext.getContext(), "user_info", json);
    }

    /**
     * Whether current user have logged in.
     */
    public boolean isLoggedIn() {
        // Logged in means only that the stored profile has a non-empty id.
        return !TextUtils.isEmpty(tokenUserInfo.getMb().getId());
    }

    public void logout() {
        // Saving an empty TokenUserInfo clears both the token and the profile before the login
        // screen opens as a new task.
        persist(new TokenUserInfo());
        LoginNoPwdActivity.startNewTask();
    }

    public UserInfo getUserInfo() {
        return this.tokenUserInfo.getMb();
    }

    public TokenUserInfo getTokenUserInfo() {
        return this.tokenUserInfo;
    }

    public String getToken() {
        return getTokenUserInfo().getToken();
    }

    public String getUserId() {
        return getTokenUserInfo().getMb().getId();
    }

    private volatile boolean requesting = false;
    /**
     * 发送刷新用户信息请求
     */
    public void refreshUserInfo() {
        // The volatile flag drops calls that arrive while a request is still running, and it is
        // cleared when the stream terminates or is unsubscribed.
        if (!requesting) {
            requesting = true;
            ApiClient.getRxApi().getUserInfo()
                    .compose(ResultCheckTransformer.<UserInfoResp>resultChecker())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.trampoline())
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            requesting = false;
                        }
                    })
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            requesting = false;
                        }
                    })
                    .subscribe(new ApiSubscriber<UserInfoResp>() {
                        @Override
                        public void onNext(UserInfoResp userInfoResp) {
                            super.onNext(userInfoResp);
                            UserInfo mb = userInfoResp.getData();
                            // Responses without an id, or equal to the stored profile, change
                            // nothing and post no event.
                            if (!TextUtils.isEmpty(mb.getId()) && !tokenUserInfo.getMb().equals(mb)) {
                                updateUserInfo(userInfoResp.getData());
                                EventBusHelper.post(new UserInfoEvent());
                            }
                        }
                    });
        }
    }
}
