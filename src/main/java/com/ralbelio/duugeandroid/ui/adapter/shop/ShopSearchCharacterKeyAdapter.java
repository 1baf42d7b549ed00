/*
 * Shows a list of key strings and reports a tapped key to a CharacterKeyListener. The adapter
 * keeps the listener given at construction and hands it to every holder it creates. Each holder
 * shows its string and, on click, calls onKeySelected with the string it was last bound to.
 */
package com.ralbelio.duugeandroid.ui.adapter.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;

public class ShopSearchCharacterKeyAdapter extends BaseAdapter<ShopSearchCharacterKeyAdapter.CharacterKeyHolder, String> {

    private CharacterKeyListener listener;

    public ShopSearchCharacterKeyAdapter(CharacterKeyListener l) {
        listener = l;
    }

    @Override
    public CharacterKeyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates whatever layout CharacterKeyHolder.resId holds at this moment, because that
        // field is static but not final.
        View view = LayoutInflater.from(parent.getContext()).inflate(CharacterKeyHolder.resId, parent, false);
        return new CharacterKeyHolder(view, listener);
    }

    public interface CharacterKeyListener {
        void onKeySelected(String key);
    }

    public static class CharacterKeyHolder extends BaseViewHolder<String> {
        public static int resId = R.layout.item_search_character_key;

        @BindView(R.id.item_search_character_key_tv)
        TextView characterKeyTv;

        private CharacterKeyListener listener;

        public CharacterKeyHolder(View itemView, CharacterKeyListener l) {
            super(itemView);

            listener = l;
        }

        @Override
        public void onBind(final String key) {
            characterKeyTv.setText(key);
            // Only the text view takes clicks, and a null listener makes a click do nothing. The
            // handler is replaced on each bind so it carries the current key.
            characterKeyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onKeySelected(key);
                    }
                }
            });
        }
    }
}
