/*
 * Connects the six view fields of a ReadRecordHolder to views found in its item view, each by its
 * resource id with a field description passed alongside, and unbind nulls them all again. The
 * holder's fields are package-private, so this class lives in the same package.
 */
package com.ralbelio.duugeandroid.ui.adapter.czzx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReadRecordAdapter$ReadRecordHolder_ViewBinding implements Unbinder {
  private ReadRecordAdapter.ReadRecordHolder target;

  public ReadRecordAdapter$ReadRecordHolder_ViewBinding(ReadRecordAdapter.ReadRecordHolder target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.item_read_record_date, "field 'dateTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_read_record_cover, "field 'coverIv'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_read_record_title, "field 'titleTv'", TextView.class);
    target.readCountTv = Utils.findRequiredViewAsType(source, R.id.item_read_record_count, "field 'readCountTv'", TextView.class);
    target.hbktTv = Utils.findRequiredViewAsType(source, R.id.item_read_record_hbkt, "field 'hbktTv'", TextView.class);
    target.xztCoverIv = Utils.findRequiredViewAsType(source, R.id.item_read_record_xzt_cover, "field 'xztCoverIv'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ReadRecordAdapter.ReadRecordHolder target = this.target;
    // A second unbind fails with IllegalStateException because the target reference is cleared
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.coverIv = null;
    target.titleTv = null;
    target.readCountTv = null;
    target.hbktTv = null;
    target.xztCoverIv = null;
  }
}
