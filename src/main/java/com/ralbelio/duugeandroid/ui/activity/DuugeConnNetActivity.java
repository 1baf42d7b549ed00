/*
 * First step of putting the device on Wi-Fi. It shows the SSID of the phone's active Wi-Fi network
 * and asks for that network's password. The "next" click rejects an empty password, then passes
 * the password and trimmed SSID to DuugeConnNetQrCodeActivity.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.utils.ToastUtil;

public class DuugeConnNetActivity extends BaseActivity {

    @BindView(R.id.act_conn_net_wifi_name_tv)
    TextView wifiNameTv;

    @BindView(R.id.act_conn_net_wifi_password_et)
    EditText wifiPasswordEt;

    public static void start(BaseActivity from) {
        Intent intent = new Intent(from, DuugeConnNetActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_conn_net;
    }

    @Override
    public void initViews() {
        setTitle("DuuGe联网");
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetInfo = connManager.getActiveNetworkInfo();
        // The name is filled only when the active network is Wi-Fi and reports extra info;
        // otherwise the view keeps its layout text.
        if (wifiNetInfo != null && wifiNetInfo.getType() == ConnectivityManager.TYPE_WIFI && wifiNetInfo.getExtraInfo() != null) {
            String name = wifiNetInfo.getExtraInfo();
            // Strips one surrounding double quote at each end: "\"Home\"" (length 6) gives start
            // 1, end 5, and substring "Home"; an unquoted name is left whole.
            int start = name.startsWith("\"") ? 1 : 0;
            int end = name.endsWith("\"") ? name.length() - 1 : name.length();
            wifiNameTv.setText(name.substring(start, end));
        }
    }

    @OnClick(R.id.act_conn_net_next_tv)
    public void onConnNetNextClick() {
        String wifiPassword = wifiPasswordEt.getText().toString();
        // Only an empty password is refused; it is not trimmed, so spaces count as characters.
        if (TextUtils.isEmpty(wifiPassword)) {
            ToastUtil.show("请输入WiFi密码");
            return;
        }

        DuugeConnNetQrCodeActivity.start(this, wifiPassword, wifiNameTv.getText().toString().trim());
    }

}
