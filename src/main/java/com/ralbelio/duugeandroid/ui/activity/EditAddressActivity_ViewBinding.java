/*
 * Connects an EditAddressActivity to its layout. Contact, phone, detail and the default switch are
 * plain field lookups. Province, city and county are stored in fields and also get debounced
 * listeners that call onAddressSelectClick, and the save view calls onSaveClick. unbind nulls all
 * seven activity fields, removes the four listeners, and refuses a second call.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * These views are kept apart from the activity's fields because unbind clears those fields first
   * and still needs the views afterwards to remove listeners. saveView has no activity field at
   * all.
   */
  private View provinceView;

  private View cityView;

  private View countryView;

  private View saveView;

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.act_edit_address_contact_et, "field 'contactEt'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.act_edit_address_phone_et, "field 'phoneEt'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both.
    // castView then checks for a TextView and throws with the field's name if it is not one.
    view = Utils.findRequiredView(source, R.id.act_edit_address_province_et, "field 'provinceEt' and method 'onAddressSelectClick'");
    target.provinceEt = Utils.castView(view, R.id.act_edit_address_province_et, "field 'provinceEt'", TextView.class);
    provinceView = view;
    // Province, city and county share one handler and the tapped view is not passed on, which fits
    // onAddressSelectClick taking no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_edit_address_city_et, "field 'cityEt' and method 'onAddressSelectClick'");
    target.cityEt = Utils.castView(view, R.id.act_edit_address_city_et, "field 'cityEt'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_edit_address_country_et, "field 'countryEt' and method 'onAddressSelectClick'");
    target.countryEt = Utils.castView(view, R.id.act_edit_address_country_et, "field 'countryEt'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressSelectClick();
      }
    });
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.act_edit_address_detail_et, "field 'detailEt'", TextView.class);
    target.defaultSwitch = Utils.findRequiredViewAsType(source, R.id.act_edit_address_default_switch, "field 'defaultSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.act_edit_address_save_tv, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // The first unbind nulls target, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactEt = null;
    target.phoneEt = null;
    target.provinceEt = null;
    target.cityEt = null;
    target.countryEt = null;
    target.detailEt = null;
    target.defaultSwitch = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
