/*
 * A plain screen that inflates activity_xztf and sets a fixed title, which also reaches the action
 * bar.
 */
package com.ralbelio.duugeandroid.ui.activity;

import com.ralbelio.duugeandroid.R;

public class XztfActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_xztf;
    }

    @Override
    public void initViews() {
        setTitle("心智图法");
    }
}
