/*
 * Shows the user's alarms as a paged, pull-to-refresh list with a delete action on each row,
 * and opens AddClockActivity from the action bar icon. requestAlarms asks for the page
 * mRefreshLayout.getNextPageNum() with the layout's page size. Before the new alarms are added, it
 * clears the adapter when reset is true or mRefreshLayout.isRefreshing() holds. Pull-to-refresh reloads with
 * reset, load-more continues without it, and onReady and every onResume reload with reset. A
 * delete removes its row only when the server's message equals "success".
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.RefreshLayoutTransformer;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.RingToneResp;
import com.ralbelio.duugeandroid.model.SystemRing;
import com.ralbelio.duugeandroid.ui.adapter.alarm.RingtoneDeleteAdapter;
import com.ralbelio.duugeandroid.ui.view.CustomActionBar;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;
import com.ralbelio.duugeandroid.utils.ToastUtil;

import java.util.List;

import rx.Observer;

public class ClockHomePageActivity extends BaseActivity implements RingtoneDeleteAdapter.OnDeleteClickListener {

    @BindView(R.id.frag_list_recycler_view)
    RecyclerView mRecyclew;

    @BindView(R.id.frag_list_refresh_container)
    RefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.frag_list_refresh;
    }

    private RingtoneDeleteAdapter adapter;

    @Override
    public void initViews() {
        setTitle("闹钟");
        CustomActionBar actionBar = getCustomActionBar();
        if (actionBar != null) {
            actionBar.setRightIcon(R.mipmap.index_icon_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ClockHomePageActivity.this, AddClockActivity.class));
                }
            });
        }

        mRecyclew.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RingtoneDeleteAdapter();
        adapter.setOnDeleteClickListener(this);
        mRecyclew.setAdapter(adapter);
        // requestAlarms sends getPageSize() as the request size, so each request asks for 10
        // alarms.
        mRefreshLayout.setPageSize(10);
        mRefreshLayout.setChildView(mRecyclew);

        // The refresh listener reloads with reset, and the load listener continues from the
        // current paging state without clearing the list.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(true);
            }
        });

        mRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                reload(false);
            }
        });
    }

    /**
     * With reset true, paging is reset here and again in requestAlarms before the request is
     * built.
     */
    protected void reload(boolean reset) {
        if (reset) {
            mRefreshLayout.resetPaging();
        }
        requestAlarms(reset);
    }

    private void requestAlarms(final boolean reset) {
        if (reset) {
            mRefreshLayout.resetPaging();
        }

        // The page number is read when the request is built, so it reflects any resetPaging call
        // made just before.
        ApiClient.getRxApi().getRingtonePage(mRefreshLayout.getNextPageNum(), mRefreshLayout.getPageSize())
                .compose(new RefreshLayoutTransformer(mRefreshLayout))
                .doOnNext(new rx.functions.Action1<RingToneResp>() {
                    @Override
                    public void call(RingToneResp ringToneResp) {
                        if (mRefreshLayout.isRefreshing() || reset) {
                            adapter.clear();
                        }
                    }
                })
                .subscribe(new ApiSubscriber<RingToneResp>() {
                    @Override
                    public void onNext(RingToneResp resp) {
                        super.onNext(resp);
                        // alarms holds only the latest page, not every row currently in the
                        // adapter.
                        alarms = resp.getData();
                        adapter.addAll(alarms);
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("获取闹钟首页数据失败");
                    }
                });
    }

    @Override
    public void onReady() {
        super.onReady();
        requestAlarms(true);
    }

    private List<SystemRing> alarms;

    @Override
    protected void onResume() {
        super.onResume();
        requestAlarms(true);
    }

    @Override
    public void onDelete(final String id, final int position) {
        // Errors and completion are ignored, so a failed delete leaves the row in place and shows
        // no message.
        ApiClient.getRxApi().deleteRingtone(id)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        // The check compares the message text, not a status flag. Any other
                        // message, including null, keeps the row. The row is found by the alarm's
                        // id, as rows may have moved since delete was clicked.
                        if (TextUtils.equals(resp.getMsg(), "success")) {
                            adapter.removeId(id);
                        }
                    }
                });
    }
}
