/*
 * Lists family members, with one special entry acting as an "add member" button. An entry counts
 * as that button when its head string equals footerRes, the resource URI of the add_member mipmap.
 * Taps on it call FamilyMemberInviteActivity.startInvite, and taps on any other entry open
 * FamilyMemberInfoActivity for that member.
 */
package com.ralbelio.duugeandroid.ui.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.FamilyMember;
import com.ralbelio.duugeandroid.ui.activity.FamilyMemberInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.FamilyMemberInviteActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ResourceUtil;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class FamilyMemberAdapter extends BaseAdapter<FamilyMemberAdapter.FamilyMemberHolder, FamilyMember> {

    @Override
    public FamilyMemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(FamilyMemberHolder.resId, parent, false);
        return new FamilyMemberHolder(v);
    }

    public static class FamilyMemberHolder extends BaseViewHolder<FamilyMember> {

        public static int    resId     = R.layout.item_family_member;
        // Head value that marks the "add member" footer item
        public static String footerRes = ResourceUtil.getResourceUri(R.mipmap.add_member).toString();

        @BindView(R.id.item_family_member_cover_iv)
        SimpleDraweeView coverIv;
        @BindView(R.id.item_family_member_name_tv)
        TextView         nameTv;
        @BindView(R.id.item_family_member_manager_tv)
        TextView         managerTv;

        public FamilyMemberHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final FamilyMember data) {

            if (data != null) {
                coverIv.setImageURI(data.getHead());
                nameTv.setText(data.getNickname());
                // INVISIBLE rather than GONE keeps the label's space, so rows with and without it
                // lay out alike; only a beMain value of 1 shows it.
                managerTv.setVisibility(data.getBeMain() == 1 ? View.VISIBLE : View.INVISIBLE);

                // Calling equals on footerRes means a null head simply fails the match. Both
                // branches set a listener, replacing whatever a recycled holder had from its
                // previous entry.
                if (footerRes.equals(data.getHead())) {

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FamilyMemberInviteActivity.startInvite(ViewUtils.getActivity(view));
                        }
                    });
                } else {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FamilyMemberInfoActivity.start(ViewUtils.getActivity(view), data);
                        }
                    });
                }
            }
        }
    }
}
