/*
 * Connects a ChtFragment to its layout. The constructor finds each required view by id, assigns
 * the fragment's view fields and attaches debounced click listeners that call the fragment's
 * handlers. Views that carry listeners are also kept in this object's own fields, so unbind can
 * detach them after clearing the fragment's references. unbind works only once.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class ChtFragment_ViewBinding implements Unbinder {
  private ChtFragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View setModeVoiceView;

  private View setModeKeyboardView;

  private View clockView;

  private View sendMessageView;

  private View emoticonsView;

  public ChtFragment_ViewBinding(final ChtFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a field assignment, a click listener, or both.
    View view;
    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_cht_msg_recycler_view, "field 'msgRecyclerView'", RecyclerView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.frag_cht_express_recycler_view, "field 'more'", RecyclerView.class);
    // findRequiredView fails if the id is missing, and castView then fails if the view is not a
    // Button, so a layout change shows up at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_set_mode_voice, "field 'setModeVoiceBtn' and method 'setModeVoice'");
    target.setModeVoiceBtn = Utils.castView(view, R.id.btn_set_mode_voice, "field 'setModeVoiceBtn'", Button.class);
    setModeVoiceView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap calls
    // setModeVoice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setModeVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_mode_keyboard, "field 'setModeKeyboardBtn' and method 'setModeKeyboard'");
    target.setModeKeyboardBtn = Utils.castView(view, R.id.btn_set_mode_keyboard, "field 'setModeKeyboardBtn'", Button.class);
    setModeKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setModeKeyboard(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clock, "field 'btnClock' and method 'onClockClick'");
    target.btnClock = Utils.castView(view, R.id.btn_clock, "field 'btnClock'", ImageView.class);
    clockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClockClick();
      }
    });
    target.pressSpeakTv = Utils.findRequiredViewAsType(source, R.id.btn_press_to_speak, "field 'pressSpeakTv'", TextView.class);
    // The text field gets a click handler here but no field assignment; ChtFragment looks that
    // view up itself.
    view = Utils.findRequiredView(source, R.id.et_sendmessage, "method 'onEtMsgClick'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoticons_normal, "method 'showEmoticons'");
    emoticonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showEmoticons(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChtFragment target = this.target;
    // The target is nulled first, so a second unbind throws rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgRecyclerView = null;
    target.more = null;
    target.setModeVoiceBtn = null;
    target.setModeKeyboardBtn = null;
    target.btnClock = null;
    target.pressSpeakTv = null;

    // Removing the listeners stops later clicks from reaching the fragment through the target the
    // listeners captured.
    setModeVoiceView.setOnClickListener(null);
    setModeVoiceView = null;
    setModeKeyboardView.setOnClickListener(null);
    setModeKeyboardView = null;
    clockView.setOnClickListener(null);
    clockView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    emoticonsView.setOnClickListener(null);
    emoticonsView = null;
  }
}
