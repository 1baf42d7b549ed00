/*
 * Shows the user's bookshelf summary in a pinned-header list. start passes a labels string through
 * the intent. initViews reads that string and attaches a BookshelfSummaryGridAdapter. onReady then
 * sends one request for bookshelf data with those labels and a fixed 10. The response passes
 * through BaseRespTransformer, and a successful response has its data added to the adapter, while
 * an error or an unsuccessful response shows a toast.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.BookShelfData;
import com.ralbelio.duugeandroid.model.BookShelfDataResp;
import com.ralbelio.duugeandroid.ui.adapter.bookshelf.BookshelfSummaryGridAdapter;
import com.ralbelio.duugeandroid.ui.pinnedheader.PinnedHeaderRecyclerView;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.ToastUtil;

import java.util.List;

public class BookshelfSummaryActivity extends BaseActivity {

    private String labels;

    @BindView(R.id.act_list_recycler_view)
    PinnedHeaderRecyclerView recyclerView;

    /**
     * The "labels" key must match the one that initViews reads back.
     */
    public static void start(BaseActivity activity, String labels) {
        Intent intent = new Intent(activity, BookshelfSummaryActivity.class);
        intent.putExtra("labels", labels);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pinned_header;
    }

    private BookshelfSummaryGridAdapter adapter;

    @Override
    public void initViews() {
        setTitle("我的书架");
        setActionBarDividerVisible(false);

        // Without the extra this is null, and null is then passed straight into getBookshelfData.
        labels = getIntent().getStringExtra("labels");

        adapter = new BookshelfSummaryGridAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onReady() {
        super.onReady();
        // The fetch must run after initViews, because its callback writes into the adapter created
        // there.
        fetchBookshelf();
    }

    private void fetchBookshelf() {
        ApiClient.getRxApi().getBookshelfData(labels, 10)
                .compose(new BaseRespTransformer(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.DefaultObserver<BookShelfDataResp>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("获取课程信息失败：e=" + e);
                    }

                    @Override
                    public void onNext(BookShelfDataResp resp) {
                        // Nothing is cleared before addAll, so the data of every successful fetch
                        // is added to what the adapter already holds.
                        if (resp.isSuccess()) {
                            List<BookShelfData> data = resp.getData();
                            adapter.addAll(data);
                        } else {
                            // An unsuccessful response gives no detail in the toast, unlike the
                            // error path, which appends the throwable.
                            ToastUtil.show("获取课程信息失败");
                        }

                    }
                });
    }

}
