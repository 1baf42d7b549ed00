/*
 * Fills the seven views of RingtoneDeleteAdapter.MyViewHolder from the source view by id: the
 * swipe layout, time, name and repeat-day text views, the delete and cancel buttons, and the
 * on/off switch. Each assignment takes the value Utils.findRequiredViewAsType returns for that id
 * and the expected class. unbind nulls every one of those fields and can run only once.
 */
package com.ralbelio.duugeandroid.ui.adapter.alarm;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

import qdx.swipemenucontainer.SwipeMenuLayout;

public class RingtoneDeleteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RingtoneDeleteAdapter.MyViewHolder target;

  public RingtoneDeleteAdapter$MyViewHolder_ViewBinding(RingtoneDeleteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The swipe container uses SwipeMenuLayout from the qdx.swipemenucontainer library, so that
    // class is passed along with the id.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'mSwipeLayout'", SwipeMenuLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_clock_manager_time, "field 'mTime'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_clock_manager_name, "field 'mName'", TextView.class);
    target.mDayCycler = Utils.findRequiredViewAsType(source, R.id.item_clock_manager_day, "field 'mDayCycler'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.item_clock_manager_switch, "field 'mSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    RingtoneDeleteAdapter.MyViewHolder target = this.target;
    // The target is nulled next, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared, so the holder no longer refers to the row's views.
    target.mSwipeLayout = null;
    target.mTime = null;
    target.mName = null;
    target.mDayCycler = null;
    target.mBtnDelete = null;
    target.mBtnCancel = null;
    target.mSwitch = null;
  }
}
