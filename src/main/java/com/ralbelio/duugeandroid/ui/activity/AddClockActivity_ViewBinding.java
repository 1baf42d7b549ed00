/*
 * Wires AddClockActivity's annotated views and click handlers to its layout, then tears them down
 * again. The constructor looks up six views by id and casts them into the activity's fields. It
 * then finds five clickable rows, keeps each in its own field, and routes their clicks to the
 * matching onClick methods. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;

import com.ralbelio.duugeandroid.R;

public class AddClockActivity_ViewBinding implements Unbinder {
  private AddClockActivity target;

  /**
   * The five row fields exist only so unbind can detach their click listeners later.
   */
  private View titleView;

  private View periodView;

  private View dateView;

  private View ringView;

  private View animatorView;

  /**
   * Each findRequired call throws with the quoted field or method name when the id is missing or
   * of the wrong type. A layout change therefore fails when the screen is bound rather than later
   * as a null.
   */
  public AddClockActivity_ViewBinding(final AddClockActivity target, View source) {
    this.target = target;

    View view;
    target.mTimePicker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'mTimePicker'", TimePicker.class);
    target.mTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_clock_edit_title_enter, "field 'mTitle'", TextView.class);
    target.mCyclerNums =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_clock_edit_period_enter, "field 'mCyclerNums'", TextView.class);
    target.mTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_clock_edit_date_enter, "field 'mTime'", TextView.class);
    target.mAnimator =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_clock_edit_animator_enter, "field 'mAnimator'", TextView.class);
    target.mChooseRingtone =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_clock_edit_ring_enter, "field 'mChooseRingtone'", TextView.class);
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.act_clock_edit_title_rl, "method 'onClickTitle'");
    titleView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // starts one title screen, not two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickTitle(v);
      }
    });
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.act_clock_edit_period_rl, "method 'onClickCycle'");
    periodView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickCycle(v);
      }
    });
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.act_clock_edit_date_rl, "method 'onClickTime'");
    dateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickTime(v);
      }
    });
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.act_clock_edit_ring_rl, "method 'onClickRing'");
    ringView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickRing(v);
      }
    });
    view =
        butterknife.internal.Utils.findRequiredView(source, R.id.act_clock_edit_animator_rl, "method 'onClickAnimator'");
    animatorView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickAnimator(v);
      }
    });
  }

  @Override public void unbind() {
    AddClockActivity target = this.target;
    // target is cleared first, so a second call throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout after unbinding.
    target.mTimePicker = null;
    target.mTitle = null;
    target.mCyclerNums = null;
    target.mTime = null;
    target.mAnimator = null;
    target.mChooseRingtone = null;

    // Each row's listener is removed before its reference is dropped, so the rows no longer call
    // into the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    periodView.setOnClickListener(null);
    periodView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    ringView.setOnClickListener(null);
    ringView = null;
    animatorView.setOnClickListener(null);
    animatorView = null;
  }
}
