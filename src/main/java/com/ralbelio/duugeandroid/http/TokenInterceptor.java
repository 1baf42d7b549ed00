package com.ralbelio.duugeandroid.http;

import android.text.TextUtils;
import android.util.Log;

import com.ralbelio.duugeandroid.utils.UserUtil;

import java.io.IOException;

import okhttp3.aa;
import okhttp3.q;
import okhttp3.s;
import okhttp3.t;
import okhttp3.y;
import okhttp3.z;

/**
 * 拦截器
 */

public class TokenInterceptor implements t {

    @Override
    public aa a(t.a chain) throws IOException {
        y request = chain.a();
        s headers = request.c();
        y.a builder = request.e();
        if (!TextUtils.isEmpty(headers.a("token"))) {
            builder.a("token", UserUtil.INS.getToken2());
        }
        if (!TextUtils.isEmpty(headers.a("uid"))) {
            builder.a("uid", UserUtil.INS.getUserId());
        }
        Log.d("http", "uid=" + UserUtil.INS.getUserId());
        if (!TextUtils.isEmpty(headers.a("osType"))) {
            builder.b("osType");
            // 把 osType 放进表单请求体
            z body = request.d();
            q.a _builder = new q.a();
            _builder.a("osType", "2");
            if (body instanceof q) {
                q fb = (q) body;
                for (int i = 0; i < fb.c(); i++) {
                    _builder.a(fb.b(i), fb.d(i));
                }
            }

            builder.a(_builder.a());
        }

        return chain.a(builder.c());
    }
}
