/*
 * Connects a DuugeSettingActivity to its layout. Three text views are looked up in source and
 * assigned to the activity's fields. Four row views get debounced listeners that call onIdClick,
 * onNetworkClick, onUpgradeClick and onLanguageClick. The row views are kept here only so unbind
 * can remove their listeners; unbind also nulls the activity's text view fields.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class DuugeSettingActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind, which uses null here to reject a second
   * call.
   */
  private DuugeSettingActivity target;

  private View idView;

  private View networkView;

  private View upgradeView;

  private View languageView;

  public DuugeSettingActivity_ViewBinding(final DuugeSettingActivity target, View source) {
    this.target = target;

    // The local view is reused for each clickable row, so each row is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // in the message. The layout must therefore contain every id used here.
    target.currentIdTv = Utils.findRequiredViewAsType(source, R.id.act_duuge_setting_id_current_tv, "field 'currentIdTv'", TextView.class);
    target.currentVersionTv = Utils.findRequiredViewAsType(source, R.id.act_duuge_setting_upgrade_current_tv, "field 'currentVersionTv'", TextView.class);
    target.currentLanguageTv = Utils.findRequiredViewAsType(source, R.id.act_duuge_setting_language_current_tv, "field 'currentLanguageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_duuge_setting_id, "method 'onIdClick'");
    idView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier debounced click is
    // still pending on the main thread. A quick double tap therefore runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_duuge_setting_network, "method 'onNetworkClick'");
    networkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNetworkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_duuge_setting_upgrade, "method 'onUpgradeClick'");
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpgradeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_duuge_setting_language, "method 'onLanguageClick'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanguageClick();
      }
    });
  }

  @Override
  public void unbind() {
    DuugeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the other steps marks the binding as spent.
    this.target = null;

    target.currentIdTv = null;
    target.currentVersionTv = null;
    target.currentLanguageTv = null;

    // Removing the listeners lets the row views drop the anonymous classes that capture the
    // activity.
    idView.setOnClickListener(null);
    idView = null;
    networkView.setOnClickListener(null);
    networkView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    languageView.setOnClickListener(null);
    languageView = null;
  }
}
