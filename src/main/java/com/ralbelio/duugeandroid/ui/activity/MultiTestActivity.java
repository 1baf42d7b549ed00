/*
 * Shows a fixed list of four assessment cards in a vertical RecyclerView. initViews sets the title
 * and then builds the list. Each TestItem carries its own icon, title, description, background and
 * click listener, so the adapter only reads these values and does not decide what a click does.
 * Every listener here just shows a toast with that card's title.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.adapter.multitest.MultiTestAdapter;
import com.ralbelio.duugeandroid.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多元测评
 */
public class MultiTestActivity extends BaseActivity {

  /**
   * Filled in by MultiTestActivity_ViewBinding; it is null before binding and after unbind, so
   * setupRecycler must run only while views are bound.
   */
  @BindView(R.id.act_multi_test_recycler_view) RecyclerView recyclerView;

  @Override
  public int getLayoutId() {
    return R.layout.activity_multi_test;
  }

  @Override
  public void initViews() {
    setTitle("多元测评");
    setupRecycler();
  }

  /**
   * Creates a new adapter on every call, so calling this twice replaces the list rather than
   * appending to it.
   */
  private void setupRecycler() {
    MultiTestAdapter adapter = new MultiTestAdapter();
    List<TestItem> items = buildItems();
    // The items are added before the adapter is attached, so the first layout pass already sees
    // all four cards.
    adapter.addAll(items);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  /**
   * Returns a new mutable list whose order is the order on screen; inserting or moving an add call
   * reorders the cards.
   */
  private List<TestItem> buildItems() {
    List<TestItem> items = new ArrayList<>();
    items.add(new TestItem(R.mipmap.multi_test_01,
        "天才儿童量表",
        "\u5b69\u5b50\u5728\u65e5\u5e38\u751f\u6d3b\u4e2d\u768420\u79cd\u8868\u73b0\uff0c\u5343\u4e07\u522b\u5ffd\u89c6\uff01\u5b83\u4eec\u6b63\u662f\u5b69\u5b50\u53d1\u6325\u6f5c\u5728\u80fd\u529b\u7684\u63d0\u73b0...",
        R.drawable.item_multi_test_bg_01,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ToastUtil.show("天才儿童量表");
          }
        }));
    items.add(new TestItem(R.mipmap.multi_test_02,
        "多元智能全面测评",
        "\u5185\u7701\u667a\u80fd \u4eba\u9645\u667a\u80fd \u8bed\u6587\u667a\u80fd \u80a2\u4f53-\u52a8\u4f5c\u667a\u80fd \u7a7a\u95f4\u667a\u80fd \u97f3\u4e50\u667a\u80fd \u89c2\u5bdf\u667a\u80fd \u903b\u8f91-\u6570\u5b66\u667a\u80fd",
        R.drawable.item_multi_test_bg_02,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ToastUtil.show("多元智能全面测评");
          }
        }));
    items.add(new TestItem(R.mipmap.multi_test_03,
        "亲子关系测量量表",
        "\u7236\u6bcd\u4f5c\u7b54 VS \u5b69\u5b50\u4f5c\u7b54\uff0c\u6d4b\u6d4b\u4eb2\u5b50\u5173\u7cfb",
        R.drawable.item_multi_test_bg_03,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ToastUtil.show("亲子关系测量量表");
          }
        }));
    items.add(new TestItem(R.mipmap.multi_test_04,
        "儿童性格色彩测试",
        "\u5929\u751f\u7684\u6027\u683c\u548c\u5728\u540e\u5929\u7684\u6210\u957f\u8fc7\u7a0b\u4e2d\u4f1a\u53d7\u5230\u5404\u79cd\u56e0\u7d20\u5f71\u54cd\u4f1a\u6709\u6240\u6539\u53d8\uff0c\u5f62\u6210\u4e2a\u6027\u3002\u53ea\u6709\u627e\u5230\u539f\u6765\u7684\u6211\uff0c\u624d\u80fd\u66f4\u597d\u5730\u8ba4\u8bc6\u73b0\u5728\u7684\u6211\uff0c\u505a\u597d\u672a\u6765\u7684\u6211",
        R.drawable.item_multi_test_bg_04,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ToastUtil.show("儿童性格色彩测试");
          }
        }));
    return items;
  }

  /**
   * Holds the data for one card; there are no setters, so the values are fixed once the
   * constructor runs.
   */
  public static class TestItem {
    private int iconResId;
    private String title;
    private String description;
    private int backgroundResId;
    private View.OnClickListener clickListener;

    /**
     * Nothing is checked here; a null listener or text is stored as given and reaches the adapter
     * unchanged.
     */
    public TestItem(int iconResId, String title, String description, int backgroundResId,
        View.OnClickListener clickListener) {
      this.iconResId = iconResId;
      this.title = title;
      this.description = description;
      this.backgroundResId = backgroundResId;
      this.clickListener = clickListener;
    }

    public int getIconResId() {
      return iconResId;
    }

    public String getTitle() {
      return title;
    }

    public String getDescription() {
      return description;
    }

    public int getBackgroundResId() {
      return backgroundResId;
    }

    public View.OnClickListener getClickListener() {
      return clickListener;
    }
  }
}
