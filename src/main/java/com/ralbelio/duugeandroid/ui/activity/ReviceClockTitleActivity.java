/*
 * Edits a clock title. The screen is prefilled from the "title" extra, and its confirm button
 * returns the text under "et" with RESULT_OK, or shows a toast and stays open if the text is
 * empty.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.utils.ToastUtil;

public class ReviceClockTitleActivity extends BaseActivity {
    @BindView(R.id.et_title)
    AppCompatEditText mEtTitle;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reviseclock_title;
    }

    @Override
    public void initViews() {
        title = getIntent().getStringExtra("title");
        // Only a non-empty title sets the screen title, the hint and the prefilled text; otherwise
        // the field starts empty.
        if (!TextUtils.isEmpty(title)){
            setTitle("添加闹钟");
            mEtTitle.setHint("标题");
            mEtTitle.setText(title);
        }
        getCustomActionBar().setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The text is not trimmed, so input made only of spaces passes this check and is
                // returned.
                if (TextUtils.isEmpty(mEtTitle.getText().toString())) {
                    ToastUtil.show("请输入标题");
                }else {
                    intent.putExtra("et",mEtTitle.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
