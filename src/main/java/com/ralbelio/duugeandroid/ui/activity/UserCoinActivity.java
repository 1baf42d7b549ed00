/*
 * Shows the current user's coin balance: initViews sets the title and requests the balance, which
 * is written into a single text view as the number followed by the coin unit, or replaced by a
 * toast when the request fails.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.IntResp;
import com.ralbelio.duugeandroid.utils.ToastUtil;

import java.util.Locale;

public class UserCoinActivity extends BaseActivity {

    @BindView(R.id.act_user_coin_tv) TextView coinInfoTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_coin;
    }

    @Override
    public void initViews() {
        setTitle("我的绘币");
        loadCoinBalance();
    }

    private void loadCoinBalance() {
        ApiClient.getRxApi().getUserCoins()
                .compose(new BaseRespTransformer(this))
                .subscribe(new ApiSubscriber<IntResp>() {
                    @Override
                    public void onSuccess(IntResp intResp) {
                        // getData() is formatted with %d, so it must be an integer type; a balance
                        // of 120 shows as "120绘币", with digits following the default locale.
                        coinInfoTv.setText(String.format(Locale.getDefault(), "%d绘币", intResp.getData()));
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("获取绘币失败");
                    }
                });
    }
}
