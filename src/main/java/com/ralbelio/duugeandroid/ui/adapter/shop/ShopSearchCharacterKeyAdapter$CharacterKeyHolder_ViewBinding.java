/*
 * Points a CharacterKeyHolder's single text field at its view in the key row, and nulls it on
 * unbind. The lookup throws, naming the field, if the id is absent or is not a TextView. Unbind
 * throws if it is called twice.
 */
package com.ralbelio.duugeandroid.ui.adapter.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class ShopSearchCharacterKeyAdapter$CharacterKeyHolder_ViewBinding implements Unbinder {
  private ShopSearchCharacterKeyAdapter.CharacterKeyHolder target;

  public ShopSearchCharacterKeyAdapter$CharacterKeyHolder_ViewBinding(
      ShopSearchCharacterKeyAdapter.CharacterKeyHolder target, View source) {
    this.target = target;

    target.characterKeyTv = Utils.findRequiredViewAsType(source, R.id.item_search_character_key_tv, "field 'characterKeyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopSearchCharacterKeyAdapter.CharacterKeyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.characterKeyTv = null;
  }
}
