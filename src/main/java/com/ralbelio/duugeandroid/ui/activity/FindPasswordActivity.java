/*
 * Shows the password-reset screen by supplying its layout and setting the title once views are
 * ready.
 */
package com.ralbelio.duugeandroid.ui.activity;

import com.ralbelio.duugeandroid.R;

public class FindPasswordActivity extends BaseActivity {
  @Override
  public int getLayoutId() {
    return R.layout.activity_find_password;
  }

  @Override
  public void initViews() {
    setTitle("重置密码");
  }
}
