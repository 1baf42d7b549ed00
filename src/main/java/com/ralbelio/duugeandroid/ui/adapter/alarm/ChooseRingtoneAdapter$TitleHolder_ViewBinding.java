/*
 * Binds ChooseRingtoneAdapter.TitleHolder to its layout. titleTv comes from tv_title. The view
 * with id ib_add_customring is looked up once and used twice: Utils.castView takes it as the
 * mAddRingtone field, and it also gets a click listener that calls onAddVoiceDialog. unbind clears
 * both fields and detaches that listener.
 */
package com.ralbelio.duugeandroid.ui.adapter.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class ChooseRingtoneAdapter$TitleHolder_ViewBinding implements Unbinder {
  private ChooseRingtoneAdapter.TitleHolder target;

  private View addRingtoneView;

  public ChooseRingtoneAdapter$TitleHolder_ViewBinding(final ChooseRingtoneAdapter.TitleHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    View view;
    // The one lookup serves both the field and the click handler, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.ib_add_customring, "field 'mAddRingtone' and method 'onAddVoiceDialog'");
    target.mAddRingtone = Utils.castView(view, R.id.ib_add_customring, "field 'mAddRingtone'", ImageView.class);
    // Kept so unbind can remove the listener after the holder's fields are cleared.
    addRingtoneView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too quickly after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddVoiceDialog(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseRingtoneAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before cleanup, so a second unbind throws instead of running twice.
    this.target = null;

    target.titleTv = null;
    target.mAddRingtone = null;

    // Removing the listener stops the view from keeping a reference to the unbound holder.
    addRingtoneView.setOnClickListener(null);
    addRingtoneView = null;
  }
}
