/*
 * Loads the user's productions for one book and lists their mind maps. start puts the book id in
 * the "BOOK_ID" extra, and onIntentData reads it back. initViews sets up the adapter first and
 * then sends the request, so the response always has a list to fill. On success the page title and
 * title text are set and the adapter contents are replaced.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.MindMap;
import com.ralbelio.duugeandroid.model.MyProductions;
import com.ralbelio.duugeandroid.model.MyProductionsResp;
import com.ralbelio.duugeandroid.ui.adapter.czzx.MindMapAdapter;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.ToastUtil;

import java.util.List;

/**
 * 我的作品
 */

public class MyProductionsActivity extends BaseActivity {

  @BindView(R.id.act_my_production_recycler_view) RecyclerView recyclerView;

  @BindView(R.id.title_tv) TextView titleTv;

  /**
   * Stays "0" when the activity was opened without a bundle or without the BOOK_ID key.
   */
  private String bookId = "0";  // 0 表示没有参数

  private MindMapAdapter mindMapAdapter;

  public static void start(BaseActivity activity, String bookId) {
    Intent starter = new Intent(activity, MyProductionsActivity.class);
    starter.putExtra("BOOK_ID", bookId);
    activity.startActivity(starter);
  }

  @Override
  public void onIntentData(Bundle bundle, Uri data, boolean fromOnNewIntent) {
    super.onIntentData(bundle, data, fromOnNewIntent);
    if (bundle != null) {
      // getString with a default returns the current bookId when the key is absent.
      bookId = bundle.getString("BOOK_ID", bookId);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_productions;
  }

  @Override
  public void initViews() {
    setupRecycler();
    loadProductions();
  }

  private void setupRecycler() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(manager);
    mindMapAdapter = new MindMapAdapter();
    recyclerView.setAdapter(mindMapAdapter);
  }

  private void loadProductions() {
    ApiClient.getRxApi().getMyProductions(bookId)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback.Callback<MyProductionsResp>() {
          @Override
          public void onSuccess(MyProductionsResp response) {
            // When the server reports failure, only a toast appears and the list keeps its
            // previous contents.
            if (response.isSuccess()) {
              showProductions(response.getData());
            } else {
              showToast("数据错误");
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            showToast("加载错误");
          }
        });
  }

  private void showProductions(MyProductions productions) {
    // The title is set only once data arrives, so it stays unset while loading and after errors.
    setTitle("我的作品");
    titleTv.setText(productions.getTitle());
    List<MindMap> mms = productions.getMms();
    MindMap professional = productions.getProfessional();
    // The professional map is appended only when it differs from a MindMap made by the no-arg
    // constructor. It is added to the list returned by getMms.
    if (!new MindMap().equals(professional)) {
      mms.add(professional);
    }
    // Clearing before addAll makes each successful load replace the list instead of appending to
    // it.
    mindMapAdapter.clear();
    mindMapAdapter.addAll(mms);
  }

  private void showToast(String msg) {
    ToastUtil.show(msg);
  }
}
