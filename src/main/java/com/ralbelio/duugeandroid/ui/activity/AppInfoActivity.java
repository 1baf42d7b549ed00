/*
 * Shows a web page whose address comes from the server. start passes a name as the BASE_INFO_NAME
 * extra, onIntentData stores it, and initViews asks getBaseInfo for that name, then loads the
 * returned URL into the inherited WebView.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.android.schedulers.AndroidSchedulers;

public class AppInfoActivity extends WebViewActivity {

    /**
     * Stays empty when no extra arrives, and the empty name is then what the request sends.
     */
    String baseInfoName = "";

    public static void start(Fragment fragment, String baseInfoName) {
        Intent intent = new Intent(fragment.getContext(), AppInfoActivity.class);
        intent.putExtra("BASE_INFO_NAME", baseInfoName);
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle extra, Uri uri, boolean fromOnNewIntent) {
        super.onIntentData(extra, uri, fromOnNewIntent);
        if (extra != null) {
            // The current value is the fallback, so a missing key keeps the earlier name.
            baseInfoName = extra.getString("BASE_INFO_NAME", baseInfoName);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        loadAppInfo();
    }

    private void loadAppInfo() {
        // The request uses whatever baseInfoName holds when initViews runs; work happens on the io
        // scheduler and the result is delivered on the main thread, where the WebView can be
        // touched.
        ApiClient.getRxApi().getBaseInfo(baseInfoName)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiCallback.Callback<StringResp>() {
                    @Override
                    public void onNext(StringResp resp) {
                        if (resp.isSuccess()) {
                            // The reply's data is itself a JSON string of another StringResp, so
                            // it is parsed a second time and that inner data is taken as the URL;
                            // when isSuccess is false nothing is loaded.
                            StringResp baseInfo = JsonUtil.fromJson(resp.getData(), StringResp.class);
                            url = baseInfo.getData();
                            mWebView.loadUrl(url);
                        }
                    }
                });
    }
}
