/*
 * Connects a received-message row holder to its expression and cover image views, and releases
 * both on unbind.
 */
package com.ralbelio.duugeandroid.ui.adapter.cht;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChtMsgAdapter$ChtMsgReceiveHolder_ViewBinding implements Unbinder {
  private ChtMsgAdapter.ChtMsgReceiveHolder target;

  public ChtMsgAdapter$ChtMsgReceiveHolder_ViewBinding(ChtMsgAdapter.ChtMsgReceiveHolder target,
      View source) {
    this.target = target;

    // These are the same ids the sent-message row binds, so the two layouts share these view ids.
    target.expressionIv = Utils.findRequiredViewAsType(source, R.id.item_cht_msg_expression_iv, "field 'expressionIv'", SimpleDraweeView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_cht_msg_cover_iv, "field 'coverIv'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ChtMsgAdapter.ChtMsgReceiveHolder target = this.target;
    // Only the first unbind succeeds, because the target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressionIv = null;
    target.coverIv = null;
  }
}
