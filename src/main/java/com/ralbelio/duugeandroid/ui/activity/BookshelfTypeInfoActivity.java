/*
 * Lists the goods of one type in a two-column grid. start puts TYPE and TITLE into the intent, and
 * onIntentData copies them into fields from the intent's extras. initViews builds the adapter
 * and applies the title. onReady requests every good of that type in a single page and passes the
 * data to the adapter's update. Failures are first logged through ApiSubscriber and then shown as
 * a toast.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.GoodsListResp;
import com.ralbelio.duugeandroid.ui.adapter.bookshelf.BookshelfTypeInfoAdapter;
import com.ralbelio.duugeandroid.utils.ToastUtil;

public class BookshelfTypeInfoActivity extends BaseActivity {

    @BindView(R.id.act_list_recycler_view)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * The extra keys TYPE and TITLE are the same keys that onIntentData reads from the intent's
     * extras.
     */
    public static void start(BaseActivity activity, String title, String type) {
        Intent intent = new Intent(activity, BookshelfTypeInfoActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle extra, Uri data, boolean fromOnNewIntent) {
        super.onIntentData(extra, data, fromOnNewIntent);
        // The fields are filled only when the intent has extras, and each falls back to an empty
        // string when its key is missing.
        if (extra != null) {
            type = extra.getString("TYPE", "");
            title = extra.getString("TITLE", "");
        }
    }

    private String type;
    private String title;
    private BookshelfTypeInfoAdapter adapter;

    @Override
    public void initViews() {
        // The adapter is created here, before onReady's fetch, because the fetch writes into it.
        initAdapter();
        setTitle(title);
    }

    @Override
    public void onReady() {
        super.onReady();
        fetchGoods();
    }

    private void initAdapter() {
        adapter = new BookshelfTypeInfoAdapter();
        // The span count of 2 gives the grid two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }

    private void fetchGoods() {
        // Asking for page 1 with size Integer.MAX_VALUE gets all goods of the type in one
        // response, so this screen has no paging.
        ApiClient.getRxApi().getGoodsList(type, "", 1, Integer.MAX_VALUE)
                .compose(new BaseRespTransformer(this))
                .subscribe(new ApiSubscriber<GoodsListResp>() {
                    @Override
                    public void onNext(GoodsListResp resp) {
                        // Calling super.onNext first lets the base subscriber handle the response
                        // before the adapter receives it.
                        super.onNext(resp);
                        // update receives resp.getData() unchanged.
                        adapter.update(resp.getData());
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("获取书架信息失败");
                    }
                });
    }
}
