/*
 * Lists saved addresses, one AddressMgrHolder per AddrInfo. onBind remembers the address in the
 * holder and fills the contact, phone and address text, and the holder's click handlers then act
 * on that remembered address. Setting the default or deleting calls the API through
 * BaseRespTransformer and ApiSubscriber. On success it posts an AddressUpdatedEvent or
 * AddressDeletedEvent through EventBusHelper rather than changing the adapter's list here. Editing
 * opens EditAddressActivity with the address.
 */
package com.ralbelio.duugeandroid.ui.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.AddressDeletedEvent;
import com.ralbelio.duugeandroid.event.AddressUpdatedEvent;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.AddrInfo;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.ui.activity.EditAddressActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.ViewUtils;

import java.util.Locale;

public class AddressMgrAdapter extends BaseAdapter<AddressMgrAdapter.AddressMgrHolder, AddrInfo> {


    @Override
    public AddressMgrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AddressMgrHolder.resId, parent, false);
        return new AddressMgrHolder(view);
    }

    public static class AddressMgrHolder extends BaseViewHolder<AddrInfo>{
        public static int resId = R.layout.item_addr_mgr;
        @BindView(R.id.item_addr_mgr_set_default_tv)
        TextView setDefaultTv;
        @BindView(R.id.item_addr_mgr_contact_tv)
        TextView contactTv;
        @BindView(R.id.item_addr_mgr_address_tv)
        TextView addressTv;
        @BindView(R.id.item_addr_mgr_phone_tv)
        TextView phoneTv;
        /**
         * Set by onBind and read by every click handler, so the click handlers depend on onBind
         * having run with non-null data.
         */
        private AddrInfo addrInfo;

        public AddressMgrHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(AddrInfo data) {
            if (data != null) {
                addrInfo = data;
                contactTv.setText(addrInfo.getContect());
                phoneTv.setText(addrInfo.getMphone());
                addressTv.setText(getAddressText(addrInfo));
                // A beDefault of 1 marks the current default, so its set-default control is hidden
                // while keeping its space; any other value shows it.
                setDefaultTv.setVisibility(addrInfo.getBeDefault() == 1 ? View.INVISIBLE : View.VISIBLE);
            }
        }

        public static String getAddressText(AddrInfo info) {
            // Joins province and city, then a semicolon, then country and street address, with no
            // spaces. For example, parts A, B, C and D give "AB;CD", and a null part prints as
            // "null".
            return String.format(Locale.getDefault(),
                    "%s%s;%s%s",
                    info.getProvince(),
                    info.getCity(),
                    info.getCountry(),
                    info.getAddr());
        }

        @OnClick(R.id.item_addr_mgr_set_default_tv)
        public void onSetDefaultClick(final View view) {
            ApiClient.getRxApi().setDefaultAddress(addrInfo.getId())
                    .compose(new BaseRespTransformer(ViewUtils.getActivity(view))).subscribe(new ApiSubscriber<StringResp>() {
                @Override
                public void onSuccess(StringResp stringResp) {
                    super.onSuccess(stringResp);
                    ToastUtil.show("设置成功");
                    // The local copy is marked default before the event is posted, so listeners
                    // receive the address with beDefault set to 1. The activity is finished before
                    // posting, which closes this screen once the default is set.
                    addrInfo.setBeDefault(1);
                    ViewUtils.getActivity(view).finish();
                    EventBusHelper.post(new AddressUpdatedEvent(addrInfo));
                }

                @Override
                public void logError(Throwable e) {
                    super.logError(e);
                    // Only gives feedback; addrInfo keeps its old default flag.
                    ToastUtil.show("设置失败");
                }
            });
        }

        @OnClick(R.id.item_addr_mgr_edit_tv)
        public void onEditClick(View view) {
            EditAddressActivity.start(ViewUtils.getActivity(view), addrInfo);
        }

        @OnClick(R.id.item_addr_mgr_delete_tv)
        public void onDeleteClick(View view) {
            ApiClient.getRxApi().deleteAddress(addrInfo.getId())
                    .compose(new BaseRespTransformer(ViewUtils.getActivity(view))).subscribe(new ApiSubscriber<StringResp>() {
                @Override
                public void onSuccess(StringResp stringResp) {
                    super.onSuccess(stringResp);
                    ToastUtil.show("删除成功");
                    // Removing the row is left to whoever receives the event; this holder does not
                    // change the adapter's data.
                    EventBusHelper.post(new AddressDeletedEvent(addrInfo));
                }

                @Override
                public void logError(Throwable e) {
                    super.logError(e);
                    ToastUtil.show("删除失败");
                }
            });
        }
    }
}
