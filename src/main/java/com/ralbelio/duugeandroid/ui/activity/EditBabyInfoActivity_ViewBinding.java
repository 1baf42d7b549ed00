/*
 * Binds the activity's annotated fields to views by id and forwards clicks on four of them to the
 * activity's handlers through debouncing listeners. unbind reverses this: it clears the fields and
 * detaches the listeners, and it may be called once.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EditBabyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private EditBabyInfoActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View avatarView;

  private View birthDateView;

  private View selectRelationView;

  private View saveView;

  public EditBabyInfoActivity_ViewBinding(final EditBabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.act_edit_baby_info_avatar, "field 'avatarIv' and method 'onPhotoInfoClick'");
    target.avatarIv = Utils.castView(view, R.id.act_edit_baby_info_avatar, "field 'avatarIv'", SimpleDraweeView.class);
    avatarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoInfoClick(p0);
      }
    });
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.act_edit_baby_info_nickname_et, "field 'nickNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_edit_baby_info_age_et, "field 'birthDateTv' and method 'onBirthDateClick'");
    target.birthDateTv = Utils.castView(view, R.id.act_edit_baby_info_age_et, "field 'birthDateTv'", TextView.class);
    birthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthDateClick(p0);
      }
    });
    target.genderRg = Utils.findRequiredViewAsType(source, R.id.act_edit_baby_info_gender_rg, "field 'genderRg'", RadioGroup.class);
    target.relationEt = Utils.findRequiredViewAsType(source, R.id.act_edit_baby_info_relation_et, "field 'relationEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_edit_baby_info_relation_select_view, "field 'selectRelationView' and method 'onSelectRelationClick'");
    // This field is a plain View, so it is stored without a cast.
    target.selectRelationView = view;
    selectRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSelectRelationClick takes no argument, so the clicked view is not forwarded.
        target.onSelectRelationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_edit_baby_info_save_btn, "field 'saveTv' and method 'onSaveBtnClick'");
    target.saveTv = Utils.castView(view, R.id.act_edit_baby_info_save_btn, "field 'saveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditBabyInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nickNameEt = null;
    target.birthDateTv = null;
    target.genderRg = null;
    target.relationEt = null;
    target.selectRelationView = null;
    target.saveTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    birthDateView.setOnClickListener(null);
    birthDateView = null;
    selectRelationView.setOnClickListener(null);
    selectRelationView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
