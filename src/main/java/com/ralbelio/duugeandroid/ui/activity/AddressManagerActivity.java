/*
 * Lists the user's saved addresses and keeps the list current. onLoadData fetches the whole list
 * through the API, clears the adapter when the load counts as a refresh, and hands the reply to
 * AddressMgrAdapter. The add button opens EditAddressActivity, and the two bus handlers reload
 * with refresh set after an address is deleted or updated. The request is bound to the activity
 * lifecycle and ends at DESTROY.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.AddressDeletedEvent;
import com.ralbelio.duugeandroid.event.AddressUpdateEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.RefreshLayoutTransformer;
import com.ralbelio.duugeandroid.model.AddrInfoListResp;
import com.ralbelio.duugeandroid.ui.adapter.order.AddressMgrAdapter;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class AddressManagerActivity extends RefreshListActivity {

    private AddressMgrAdapter addressAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_address_manager;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle("地址管理");
    }

    @Override
    protected void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here and must exist before any load completes, since both the
        // clear and the update steps dereference it.
        addressAdapter = new AddressMgrAdapter();
        recyclerView.setAdapter(addressAdapter);
    }

    @OnClick(R.id.act_address_manager_add_new_tv)
    public void onAddNewAddressClick() {
        startActivity(new Intent(this, EditAddressActivity.class));
    }

    @Override
    protected void onLoadData(final boolean refresh) {
        // No page arguments are passed, so every load asks for the full list rather than one page.
        ApiClient.getRxApi().getAddressList().compose(new RefreshLayoutTransformer(refreshLayout)).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(new Action1<AddrInfoListResp>() {
                    @Override
                    public void call(AddrInfoListResp resp) {
                        // doOnNext runs before the subscriber's onNext, so old rows are removed
                        // before update adds the reply; a pull-to-refresh still in progress counts
                        // as a refresh even when refresh is false.
                        if (refreshLayout.isRefreshing() || refresh) {
                            addressAdapter.clear();
                        }
                    }
                }).subscribe(new ApiSubscriber<AddrInfoListResp>() {
            @Override
            public void onNext(AddrInfoListResp resp) {
                super.onNext(resp);
                addressAdapter.update(resp.getData());
            }

            @Override
            public void logError(Throwable e) {
                super.logError(e);
                // A failure only shows a toast; rows already in the adapter are left as they were.
                ToastUtil.show("获取地址失败");
            }
        });
    }

    /**
     * Both handlers run on the main thread, as ThreadMode.MAIN requests, because the reload ends
     * in adapter changes; the event contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAddrEvent(AddressDeletedEvent event) {
        loadData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditAddrEvent(AddressUpdateEvent event) {
        loadData(true);
    }
}
