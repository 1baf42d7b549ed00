/*
 * Connects an expression row holder to its views. The constructor finds the image view and the
 * name view in the row by id and stores them in the holder. unbind releases them, and the binding
 * cannot be reused after that.
 */
package com.ralbelio.duugeandroid.ui.adapter.cht;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChtExpressionAdapter$ChtExpressionHolder_ViewBinding implements Unbinder {
  private ChtExpressionAdapter.ChtExpressionHolder target;

  public ChtExpressionAdapter$ChtExpressionHolder_ViewBinding(
      ChtExpressionAdapter.ChtExpressionHolder target, View source) {
    this.target = target;

    target.expressionIv = Utils.findRequiredViewAsType(source, R.id.item_cht_expression_expression_iv, "field 'expressionIv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_cht_expression_name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChtExpressionAdapter.ChtExpressionHolder target = this.target;
    // A second unbind call fails here, because the target reference is cleared before the holder's
    // view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressionIv = null;
    target.nameTv = null;
  }
}
