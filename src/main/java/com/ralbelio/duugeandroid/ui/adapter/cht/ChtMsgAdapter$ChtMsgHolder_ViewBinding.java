/*
 * Connects a sent-message row holder to its seven views. The constructor finds each view by id in
 * the row and assigns it to the matching holder field, and unbind clears all of them once.
 */
package com.ralbelio.duugeandroid.ui.adapter.cht;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChtMsgAdapter$ChtMsgHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, so that the holder's fields can be nulled.
   */
  private ChtMsgAdapter.ChtMsgHolder target;

  public ChtMsgAdapter$ChtMsgHolder_ViewBinding(ChtMsgAdapter.ChtMsgHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted field name appears in that error.
    target.expressionIv = Utils.findRequiredViewAsType(source, R.id.item_cht_msg_expression_iv, "field 'expressionIv'", SimpleDraweeView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_cht_msg_cover_iv, "field 'coverIv'", SimpleDraweeView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_cht_msg_tv, "field 'contentTv'", TextView.class);
    target.voiceRl = Utils.findRequiredViewAsType(source, R.id.item_cht_voice_ll, "field 'voiceRl'", LinearLayout.class);
    target.voiceLengthTv = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'voiceLengthTv'", TextView.class);
    target.voiceImageView = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'voiceImageView'", ImageView.class);
    target.bubbleRl = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'bubbleRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChtMsgAdapter.ChtMsgHolder target = this.target;
    // Clearing target before the fields makes any later unbind call fail here instead of touching
    // a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressionIv = null;
    target.coverIv = null;
    target.contentTv = null;
    target.voiceRl = null;
    target.voiceLengthTv = null;
    target.voiceImageView = null;
    target.bubbleRl = null;
  }
}
