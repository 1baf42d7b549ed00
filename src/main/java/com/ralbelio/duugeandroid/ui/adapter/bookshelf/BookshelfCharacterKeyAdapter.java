/*
 * Shows each CharacterKeyInfo as a toggleable text chip. The adapter inflates one layout per row,
 * and the Holder binds the label and selected flag and registers itself as the row's click
 * listener. Each click flips the flag on the bound model object and mirrors it onto the view's
 * selected state, so the list of keys itself records which ones the user picked.
 */
package com.ralbelio.duugeandroid.ui.adapter.bookshelf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.CharacterKeyInfo;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;

public class BookshelfCharacterKeyAdapter extends BaseAdapter<BookshelfCharacterKeyAdapter.Holder, CharacterKeyInfo> {

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(Holder.resId, parent, false);
        return new Holder(view);
    }

    public static class Holder extends BaseViewHolder<CharacterKeyInfo> implements View.OnClickListener {

        /**
         * Inflated by onCreateViewHolder; the layout's root view must be a TextView, because
         * onBind casts itemView directly.
         */
        public static int resId = R.layout.item_bookshelf_info_charater_key;

        private CharacterKeyInfo characterKeyInfo;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(CharacterKeyInfo characterKeyInfo) {
            if (characterKeyInfo != null) {
                // Kept so that onClick flips the same model instance last bound to this recycled
                // row, not one bound earlier.
                this.characterKeyInfo = characterKeyInfo;
                ((TextView) itemView).setText(characterKeyInfo.getLabel());
                // Restoring the selected state on every bind keeps a reused row from showing the
                // previous key's selection.
                itemView.setSelected(characterKeyInfo.getSelected());
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            boolean selected = !characterKeyInfo.getSelected();
            characterKeyInfo.setSelected(selected);
            v.setSelected(selected);
        }
    }

}
