/*
 * Connects an address row to its AddressMgrHolder. The constructor stores four text views in the
 * holder's fields and hangs debounced click listeners on the set-default, edit and delete views,
 * which forward to the holder's handlers. The three clickable views are kept here so unbind can
 * detach their listeners and drop every reference, after which a second unbind throws.
 */
package com.ralbelio.duugeandroid.ui.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class AddressMgrAdapter$AddressMgrHolder_ViewBinding implements Unbinder {
  private AddressMgrAdapter.AddressMgrHolder target;

  /**
   * Kept only so unbind can remove the listener; the edit and delete views below have no holder
   * field at all.
   */
  private View setDefaultView;

  private View editView;

  private View deleteView;

  public AddressMgrAdapter$AddressMgrHolder_ViewBinding(
      final AddressMgrAdapter.AddressMgrHolder target, View source) {
    this.target = target;

    target.contactTv = Utils.findRequiredViewAsType(source, R.id.item_addr_mgr_contact_tv, "field 'contactTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.item_addr_mgr_phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.item_addr_mgr_address_tv, "field 'addressTv'", TextView.class);
    View view;
    // The set-default view is both a holder field and a click target, so it is found once and then
    // cast to TextView, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.item_addr_mgr_set_default_tv, "field 'setDefaultTv' and method 'onSetDefaultClick'");
    target.setDefaultTv = Utils.castView(view, R.id.item_addr_mgr_set_default_tv, "field 'setDefaultTv'", TextView.class);
    setDefaultView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has run
    // on the main thread, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetDefaultClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_addr_mgr_edit_tv, "method 'onEditClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_addr_mgr_delete_tv, "method 'onDeleteClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressMgrAdapter.AddressMgrHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contactTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.setDefaultTv = null;

    setDefaultView.setOnClickListener(null);
    setDefaultView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
