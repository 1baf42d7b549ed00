/*
 * Shows one family member's nickname and identity, passed in as JSON, and lets a user whose beMain
 * is 1 remove that member. start serializes the member into the "FAMILY_MEMBER" extra,
 * onIntentData parses it back before initViews fills the views, and a successful delete request
 * closes the screen.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.FamilyMember;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.model.UserInfo;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;

public class FamilyMemberInfoActivity extends BaseActivity {

    @BindView(R.id.phone_num_tv)
    TextView phoneNumTv;
    @BindView(R.id.phone_num_cur_tv)
    TextView phoneNumCurTv;
    @BindView(R.id.identity_tv)
    TextView identityTv;
    @BindView(R.id.identity_cur_tv)
    TextView identityCurTv;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    /**
     * Starts as an empty member so showMemberInfo has an object even when no bundle arrives.
     */
    private FamilyMember member = new FamilyMember();

    /**
     * The member travels as a JSON string, so whatever fields JsonUtil serializes are what the
     * screen receives.
     */
    public static void start(Activity activity, FamilyMember member) {
        Intent intent = new Intent(activity, FamilyMemberInfoActivity.class);
        intent.putExtra("FAMILY_MEMBER", JsonUtil.toJson(member));
        activity.startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle bundle, Uri data, boolean fromOnNewIntent) {
        super.onIntentData(bundle, data, fromOnNewIntent);
        if (bundle != null) {
            // Replaces the default member with the one from the "FAMILY_MEMBER" extra.
            member = JsonUtil.fromJson(bundle.getString("FAMILY_MEMBER"), FamilyMember.class);
            Log.e("FamilyMemberInfoAc", member.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_member_info;
    }

    @Override
    public void initViews() {
        setTitle("成员信息");
        showMemberInfo();
    }

    private void showMemberInfo(){
        // The view named for the phone number shows the member's nickname.
        phoneNumCurTv.setText(member.getNickname());
        identityCurTv.setText(member.getIdentity());

        UserInfo userInfo = UserUtil.INS.getUserInfo();
        // The delete view shows only when the signed-in user's beMain is 1; any other value hides
        // it.
        if(userInfo.getBeMain() == 1 ){
            deleteTv.setVisibility(View.VISIBLE);
        }else {
            deleteTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.act_family_info_delete_tv)
    public void onDeleteUser(){
        ApiClient.getRxApi()
                .deleteMember(member.getUid())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                showDefaultLoading();
            }
        })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        hideLoading();
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.DefaultObserver<StringResp>() {
                    @Override
                    public void onNext(StringResp resp) {
                        super.onNext(resp);
                        if (resp.isSuccess()) {
                            finish();
                        }else{
                            ToastUtil.show("删除失败");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("删除失败");
                    }
                });
    }

}
