/*
 * OkHttp interceptor that swaps the marker uid and token headers for the stored user id and token,
 * and moves an osType marker header into the form body.
 */
package com.ralbelio.duugeandroid.http;

import android.text.TextUtils;
import android.util.Log;

import com.ralbelio.duugeandroid.utils.UserUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 拦截器
 */

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        Request.Builder builder = request.newBuilder();
        // Only a non-empty marker is replaced; header() overwrites it rather than adding a second
        // value.
        if (!TextUtils.isEmpty(headers.get("token"))) {
            builder.header("token", UserUtil.INS.getToken());
        }
        if (!TextUtils.isEmpty(headers.get("uid"))) {
            builder.header("uid", UserUtil.INS.getUserId());
        }
        Log.d("http", "uid=" + UserUtil.INS.getUserId());
        // Rebuilds the body as a POST form with osType=2 ahead of the original form fields, so
        // phone=1 becomes osType=2&phone=1; a body that is not a form is dropped.
        if (!TextUtils.isEmpty(headers.get("osType"))) {
            builder.removeHeader("osType");
            // 把 osType 放进表单请求体
            RequestBody body = request.body();
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("osType", "2");
            if (body instanceof FormBody) {
                FormBody fb = (FormBody) body;
                for (int i = 0; i < fb.size(); i++) {
                    formBuilder.add(fb.name(i), fb.value(i));
                }
            }

            builder.post(formBuilder.build());
        }

        return chain.proceed(builder.build());
    }
}
