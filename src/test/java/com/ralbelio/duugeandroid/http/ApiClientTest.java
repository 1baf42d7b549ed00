package com.ralbelio.duugeandroid.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.model.LoginResp;
import com.ralbelio.duugeandroid.model.PhoneNoPwdLoginParam;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.model.UserInfoResp;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The network layer as the screens join it: ApiClient, TokenInterceptor, BaseRespTransformer,
 * ApiSubscriber. Its -1 path (the server's word as a toast) is run from the login screen in
 * ui/signin/CodeLoginTest, its -222 path (logged out to the login screen) in ui/signin/LogoutTest.
 */
public class ApiClientTest extends AppTestCase {

    /** Subscribes as a screen does (a checked call) and returns what reached onSuccess. */
    private static <T extends com.ralbelio.duugeandroid.model.BaseResp> List<T> callChecked(Observable<T> call) {
        final List<T> answers = new ArrayList<>();
        call.compose(new BaseRespTransformer<T>(null)).subscribe(new ApiSubscriber<T>() {
            @Override
            public void onSuccess(T t) {
                answers.add(t);
            }
        });
        return answers;
    }

    @Test
    public void aCodeSignsInAndTheStoredTokenOpensTheUserInfo() throws Exception {
        String phone = newPhone();
        assertEquals(0, ApiClient.getRxApi().sendVerifyCode(phone).toBlocking().first().getResult());
        String code = server.lastSmsCode(phone);

        List<LoginResp> logins = callChecked(ApiClient.getRxApi()
                .loginByPhone(JsonUtil.toMap(new PhoneNoPwdLoginParam(phone, code))));
        waitFor("the login", () -> !logins.isEmpty());
        TokenUserInfo login = logins.get(0).getData();
        assertFalse(login.getToken().isEmpty());
        assertEquals("a first login", 1, login.getNewFlag());
        UserUtil.INS.persist(login);

        List<UserInfoResp> infos = callChecked(ApiClient.getRxApi().getUserInfo());
        waitFor("the user info", () -> !infos.isEmpty());
        assertEquals(login.getMb().getId(), infos.get(0).getData().getId());
        assertEquals(phone, infos.get(0).getData().getPhone());
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse("the log shows the token: " + line.msg, line.msg.contains(login.getToken()));
        }
    }
}
