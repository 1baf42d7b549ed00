/*
 * Connects AddressManagerActivity to its layout: the constructor finds the required add-new view
 * and sends its clicks, through a debouncing listener, to onAddNewAddressClick, while unbind
 * detaches that listener and drops both references.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View addNewAddressView;

  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_address_manager_add_new_tv, "method 'onAddNewAddressClick'");
    addNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewAddressClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addNewAddressView.setOnClickListener(null);
    addNewAddressView = null;
  }
}
