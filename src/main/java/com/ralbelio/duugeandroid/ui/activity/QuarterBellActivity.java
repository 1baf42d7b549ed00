/*
 * An activity whose layout id is 0 and whose view setup does nothing.
 */
package com.ralbelio.duugeandroid.ui.activity;

public class QuarterBellActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }
}
