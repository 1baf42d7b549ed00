/*
 * Lets the user pick bookshelf labels and then opens a summary of the picks. initViews fetches
 * BookshelfInfo, inflates one item per label into four fixed rows by index (0–1, 2–5, 6–8, 9–10)
 * and writes label 11 into a separate TextView. setupLabelViews then attaches a toggle listener to
 * each of the eleven items that adds or removes its label in selectedLabels. Submitting joins the
 * picks into one comma-separated string for BookshelfSummaryActivity, and another text view opens
 * a web page built from the current user's id and token.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.BookshelfInfo;
import com.ralbelio.duugeandroid.model.BookshelfInfoResp;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookshelfInfoActivity extends BaseActivity {

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, BookshelfInfoActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.ll_1)
    LinearLayout mLL1;
    @BindView(R.id.ll_2)
    LinearLayout mLL2;
    @BindView(R.id.ll_3)
    LinearLayout mLL3;
    @BindView(R.id.ll_4)
    LinearLayout mLL4;
    @BindView(R.id.tv_shoushi)
    TextView mShoushi;
    /**
     * Holds the picked label strings in click order; it stays null until the server reply has been
     * laid out, and onSubmitClick treats that the same as an empty pick.
     */
    private List<String> selectedLabels;
    @BindView(R.id.duoyuan_tv)
    TextView mTvDuoyuan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookshelf_info;
    }

    @Override
    public void initViews() {

        // The label rows are built only when this reply arrives, so they stay empty until then.
        ApiClient.getRxApi().getBookshelfInfo().compose(new BaseRespTransformer(this))
                .subscribe(new ApiSubscriber<BookshelfInfoResp>() {
                    @Override
                    public void onNext(BookshelfInfoResp resp) {
                        super.onNext(resp);
                        BookshelfInfo bookshelfInfo = resp.getData();
                        List<TextView> textViews = new ArrayList<>();

                        // Only indices 0 to 11 are used; with more labels the rest are skipped,
                        // and with fewer the later rows get fewer items.
                        for (int i = 0; i < bookshelfInfo.getLabels().size(); i++) {
                            if (i == 0 || i == 1) {
                                // Inflating with a null root means the item's own layout_
                                // attributes are not applied when it is added to the row.
                                LinearLayout layout = (LinearLayout) LayoutInflater.from(BookshelfInfoActivity.this).inflate(R.layout.item_center_follow, null, false);
                                TextView tv_label = layout.findViewById(R.id.tv_label);
                                tv_label.setText(bookshelfInfo.getLabels().get(i));

                                // Each item starts in the unselected state, so every label begins
                                // unpicked.
                                tv_label.setSelected(false);
                                // The order of addView matters: setupLabelViews later finds each
                                // label by its child position, so label 0 must be child 0 of mLL1
                                // and label 1 child 1.
                                mLL1.addView(layout);
                            }
                            // Labels 2 to 5 fill the second row at child positions 0 to 3.
                            if (i == 2 || i == 3 || i == 4 || i == 5) {
                                LinearLayout layout = (LinearLayout) LayoutInflater.from(BookshelfInfoActivity.this).inflate(R.layout.item_center_follow, null, false);
                                TextView tv_label = layout.findViewById(R.id.tv_label);
                                tv_label.setText(bookshelfInfo.getLabels().get(i));

                                tv_label.setSelected(false);
                                mLL2.addView(layout);
                            }
                            // Labels 6 to 8 fill the third row.
                            if (i == 6 || i == 7 || i == 8) {
                                LinearLayout layout = (LinearLayout) LayoutInflater.from(BookshelfInfoActivity.this).inflate(R.layout.item_center_follow, null, false);
                                TextView tv_label = layout.findViewById(R.id.tv_label);
                                tv_label.setText(bookshelfInfo.getLabels().get(i));

                                tv_label.setSelected(false);
                                mLL3.addView(layout);
                            }
                            // Labels 9 and 10 fill the fourth row.
                            if (i == 9 || i == 10) {
                                LinearLayout layout = (LinearLayout) LayoutInflater.from(BookshelfInfoActivity.this).inflate(R.layout.item_center_follow, null, false);
                                TextView tv_label = layout.findViewById(R.id.tv_label);
                                tv_label.setText(bookshelfInfo.getLabels().get(i));

                                tv_label.setSelected(false);
                                mLL4.addView(layout);
                            }
                            // Label 11 is shown as plain text in mShoushi; no click listener is
                            // attached to it, so it can never enter selectedLabels.
                            if (i == 11) {
                                Log.d("devlog", "bookshelfInfo.getLabels().get(i)=" + bookshelfInfo.getLabels().get(i));
                                mShoushi.setText(bookshelfInfo.getLabels().get(i));
                                mShoushi.setSelected(false);

                            }
                        }
                        // Called only after all rows are filled, because it reads the inflated
                        // items back by position.
                        setupLabelViews(bookshelfInfo);
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        // On failure the rows stay empty and setupLabelViews never runs, so only
                        // the toast appears.
                        ToastUtil.show("获取书架信息失败");
                    }
                });

    }

    @Override
    public void afterInitViews() {
        super.afterInitViews();
        // The click formats the h5_dycp string resource with the user id and token from UserUtil
        // and opens the result in WebViewActivity.
        mTvDuoyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getString(R.string.h5_dycp, UserUtil.INS.getUserId(), UserUtil.INS.getToken());
                WebViewActivity.open(BookshelfInfoActivity.this, url);
            }
        });
    }

    /**
     * Requires at least eleven labels so that every row holds its full count of items (mLL1 two,
     * mLL2 four, mLL3 three, mLL4 two); a missing child makes getChildAt return null, and the next
     * call on it throws.
     */
    private void setupLabelViews(final BookshelfInfo bookshelfInfo) {
        // A fresh list each time, so earlier picks are dropped whenever a reply is laid out again.
        selectedLabels = new ArrayList<>();
        final LinearLayout labelLayout0 = (LinearLayout) mLL1.getChildAt(0);
        // The label TextView is taken as child 0 of the inflated item, so tv_label must stay the
        // first child in item_center_follow.
        final TextView labelText0 = (TextView) labelLayout0.getChildAt(0);
        final LinearLayout labelLayout1 = (LinearLayout) mLL1.getChildAt(1);
        final TextView labelText1 = (TextView) labelLayout1.getChildAt(0);

        // The click target is the whole item layout, while the selected state lives on its
        // TextView; that state is the only record of whether the label is picked.
        labelLayout0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a first tap on label 0 finds isSelected false, adds the string and
                // marks the view; a second tap finds it true, unmarks it and removes the string,
                // leaving the list as before.
                if (labelText0.isSelected()) {
                    labelText0.setSelected(false);
                    // List.remove(Object) drops only the first equal entry, so if two labels carry
                    // the same text each pick adds its own entry and each unpick removes one.
                    selectedLabels.remove(bookshelfInfo.getLabels().get(0));
                } else {
                    selectedLabels.add(bookshelfInfo.getLabels().get(0));
                    labelText0.setSelected(true);
                }
            }
        });
        // Same toggle for label 1; here the state is set before the list changes, which makes no
        // difference since both happen in one click.
        labelLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelText1.isSelected()) {
                    labelText1.setSelected(false);
                    selectedLabels.remove(bookshelfInfo.getLabels().get(1));
                } else {
                    labelText1.setSelected(true);
                    selectedLabels.add(bookshelfInfo.getLabels().get(1));
                }
            }
        });

        // Second row: children 0 to 3 of mLL2 map to labels 2 to 5.
        final LinearLayout labelLayout2 = (LinearLayout) mLL2.getChildAt(0);
        final TextView labelText2 = (TextView) labelLayout2.getChildAt(0);
        final LinearLayout labelLayout3 = (LinearLayout) mLL2.getChildAt(1);
        final TextView labelText3 = (TextView) labelLayout3.getChildAt(0);
        final LinearLayout labelLayout4 = (LinearLayout) mLL2.getChildAt(2);
        final TextView labelText4 = (TextView) labelLayout4.getChildAt(0);
        final LinearLayout labelLayout5 = (LinearLayout) mLL2.getChildAt(3);
        final TextView labelText5 = (TextView) labelLayout5.getChildAt(0);

        // Each listener indexes the label list by the same fixed number used when its item was
        // placed, so changing the row split in initViews needs the matching change here.
        labelLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelText2.isSelected()) {
                    labelText2.setSelected(false);
                    selectedLabels.remove(bookshelfInfo.getLabels().get(2));
                } else {
                    labelText2.setSelected(true);
                    selectedLabels.add(bookshelfInfo.getLabels().get(2));
                }
            }
        });
        labelLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelText3.isSelected()) {
                    labelText3.setSelected(false);
                    selectedLabels.remove(bookshelfInfo.getLabels().get(3));
                } else {
                    labelText3.setSelected(true);
                    selectedLabels.add(bookshelfInfo.getLabels().get(3));
                }
            }
        });
        labelLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelText4.isSelected()) {
                    labelText4.setSelected(false);
                    selectedLabels.remove(bookshelfInfo.getLabels().get(4));
                } else {
                    labelText4.setSelected(true);
                    selectedLabels.add(bookshelfInfo.getLabels().get(4));
                }
            }
        });
        labelLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelText5.isSelected()) {
                    labelText5.setSelected(false);
                    selectedLabels.remove(bookshelfInfo.getLabels().get(5));
                } else {
                    labelText5.setSelected(true);
                    selectedLabels.add(bookshelfInfo.getLabels().get(5));
                }
            }
        });

        // Third row: children 0 to 2 of mLL3 map to labels 6 to 8.
        final LinearLayout labelLayout6 = (LinearLayout) mLL3.getChildAt(0);
        final TextView labelText6 = (TextView) labelLayout6.getChildAt(0);
        final LinearLayout labelLayout7 = (LinearLayout) mLL3.getChildAt(1);
        final TextView labelText7 = (TextView) labelLayout7.getChildAt(0);
        final LinearLayout labelLayout8 = (LinearLayout) mLL3.getChildAt(2);
        final TextView labelText8 = (TextView) labelLayout8.getChildAt(0);

        labelLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelText6.isSelected()) {
                    labelText6.setSelected(false);
                    selectedLabels.remove(bookshelfInfo.getLabels().get(6));
                } else {
                    labelText6.setSelected(true);
                    selectedLabels.add(bookshelfInfo.getLabels().get(6));
                }
            }
        });
        labelLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelText7.isSelected()) {
                    labelText7.setSelected(false);
                    selectedLabels.remove(bookshelfInfo.getLabels().get(7));
                } else {
                    labelText7.setSelected(true);
                    selectedLabels.add(bookshelfInfo.getLabels().get(7));
                }
            }
        });
        labelLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelText8.isSelected()) {
                    labelText8.setSelected(false);
                    selectedLabels.remove(bookshelfInfo.getLabels().get(8));
                } else {
                    labelText8.setSelected(true);
                    selectedLabels.add(bookshelfInfo.getLabels().get(8));
                }
            }
        });

        // Fourth row: children 0 and 1 of mLL4 map to labels 9 and 10.
        final LinearLayout labelLayout9 = (LinearLayout) mLL4.getChildAt(0);
        final TextView labelText9 = (TextView) labelLayout9.getChildAt(0);
        final LinearLayout labelLayout10 = (LinearLayout) mLL4.getChildAt(1);
        final TextView labelText10 = (TextView) labelLayout10.getChildAt(0);


        labelLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelText9.isSelected()) {
                    labelText9.setSelected(false);
                    selectedLabels.remove(bookshelfInfo.getLabels().get(9));
                } else {
                    labelText9.setSelected(true);
                    selectedLabels.add(bookshelfInfo.getLabels().get(9));
                }
            }
        });
        // Label 10 is the last selectable one; like the others, this listener closes over
        // bookshelfInfo and keeps reading the list from the reply that built it.
        labelLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelText10.isSelected()) {
                    labelText10.setSelected(false);
                    selectedLabels.remove(bookshelfInfo.getLabels().get(10));
                } else {
                    labelText10.setSelected(true);
                    selectedLabels.add(bookshelfInfo.getLabels().get(10));
                }
            }
        });
    }

    @OnClick(R.id.act_bookshelf_info_submit_tv)
    public void onSubmitClick() {
        // With no picks, including the case where the reply never arrived, an empty string is
        // passed on.
        if (selectedLabels == null || selectedLabels.size() == 0) {
            openSummary("");
        } else {
            //只显示逗号分开的中间部分
            String listText = Arrays.toString(selectedLabels.toArray(new String[selectedLabels.size()]));
            // Arrays.toString wraps the picks in brackets separated by ", ", and the substring
            // keeps what lies between the brackets; for example, picks A then C give "[A, C]", and
            // "A, C" is passed on.
            String labels = listText.substring(listText.indexOf("[") + 1, listText.indexOf("]"));
            openSummary(labels);
        }
    }

    private void openSummary(String labels) {
        // The summary receives only the joined string, with labels in the order they were picked.
        BookshelfSummaryActivity.start(this, labels);
    }


}
