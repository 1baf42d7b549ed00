/*
 * Screen offering three choices about binding: go to DuugeConnNetActivity, skip to MainActivity on
 * the CZZX tab, or tap a buy option that only shows a toast. initViews sets the title and shows an
 * image from a mipmap resource in a Fresco view.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.utils.ImageLoader2;
import com.ralbelio.duugeandroid.utils.ResourceUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class BindDuugeActivity extends BaseActivity {

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, BindDuugeActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.act_bind_gif_iv)
    SimpleDraweeView bindGifIv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_duuge;
    }

    @Override
    public void initViews() {
        setTitle("绑定DuuGe");
        // The resource id is turned into a URI string because the ImageLoader2 call here takes a
        // string path.
        ImageLoader2.loadImage(bindGifIv, ResourceUtil.getResourceUri(R.mipmap.look).toString());
    }

    @OnClick(R.id.act_bind_goto_bind_tv)
    public void onGotoBindClick() {
        DuugeConnNetActivity.start(this);
    }

    @OnClick(R.id.act_bind_not_bind_tv)
    public void onNotBindClick() {
        MainActivity.startWithTab(this, MainActivity.MainTab.CZZX);
    }

    @OnClick(R.id.act_bind_goto_buy_tv)
    public void onGotoBuyClick() {
        ToastUtil.show("去购买");
    }
}
