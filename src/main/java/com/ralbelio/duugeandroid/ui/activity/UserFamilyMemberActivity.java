/*
 * Lists the user's family circle in a four-column grid, with a "join" action in the action bar
 * that opens the join screen. The list is fetched in onStart, so it reloads each time the screen
 * becomes visible again, for example after returning from joining. When the current user's flag
 * marks them as main, a placeholder invite cell is added after the real members.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.FamilyMember;
import com.ralbelio.duugeandroid.model.FamilyMemberResp;
import com.ralbelio.duugeandroid.ui.adapter.mine.FamilyMemberAdapter;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class UserFamilyMemberActivity extends BaseActivity {

    @BindView(R.id.act_family_member_recycler_view) RecyclerView recyclerView;

    FamilyMemberAdapter familyMemberAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_member;
    }

    @Override
    public void initViews() {
        setTitle("家庭圈");
        getCustomActionBar().setRightText("加入", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加入
                FamilyMemberJoinInActivity.startJoinIn(UserFamilyMemberActivity.this);
            }
        });
        setupRecycler();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadFamilyMembers();
    }

    private void setupRecycler() {
        // Four cells per row, so three members plus the invite cell fill exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        familyMemberAdapter = new FamilyMemberAdapter();
        recyclerView.setAdapter(familyMemberAdapter);
    }

    private void loadFamilyMembers() {
        ApiClient.getRxApi().getFamilyMembers()
                .compose(new BaseRespTransformer(this))
                .subscribe(new ApiSubscriber<FamilyMemberResp>() {
                    @Override
                    public void onSuccess(FamilyMemberResp familyMemberResp) {
                        // Clearing before updating keeps repeated onStart loads from piling up
                        // duplicate members.
                        familyMemberAdapter.clear();
                        // The response list is copied, so the placeholder is added to this local
                        // list and not to the response's own data.
                        List<FamilyMember> familyMembers = new ArrayList<>(familyMemberResp.getData());
                        // Only a value of exactly 1 adds the invite cell. The placeholder takes
                        // the holder's footerRes as its head image.
                        if (UserUtil.INS.getUserInfo().getBeMain() == 1) {
                            FamilyMember member = new FamilyMember();
                            member.setNickname("邀请成员");
                            member.setHead(FamilyMemberAdapter.FamilyMemberHolder.footerRes);
                            familyMembers.add(member);
                        }
                        familyMemberAdapter.update(familyMembers);
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("获取家庭圈失败");
                    }
                });
    }
}
