/*
 * Shows Type entries by name and reports a tapped one to a TypeListener. The adapter passes the
 * listener from its constructor into each holder it inflates. The holder's click handler calls
 * onTypeSelected with the Type it was bound to last.
 */
package com.ralbelio.duugeandroid.ui.adapter.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;

public class ShopSearchTypeAdapter
        extends BaseAdapter<ShopSearchTypeAdapter.TypeHolder, Type> {

    private TypeListener listener;

    public ShopSearchTypeAdapter(TypeListener l) {
        listener = l;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // resId is static and not final, so the layout inflated is whatever the field holds when a
        // holder is created.
        View view = LayoutInflater.from(parent.getContext()).inflate(TypeHolder.resId, parent, false);
        return new TypeHolder(view, listener);
    }

    public interface TypeListener {
        void onTypeSelected(Type type);
    }

    public static class TypeHolder extends BaseViewHolder<Type> {
        public static int resId = R.layout.item_search_type;

        @BindView(R.id.item_search_type_tv)
        TextView typeTv;

        private TypeListener listener;

        public TypeHolder(View itemView, TypeListener l) {
            super(itemView);

            listener = l;
        }

        @Override
        public void onBind(final Type type) {
            // A null Type leaves the text and click handler from any earlier bind in place.
            if (type != null) {
                typeTv.setText(type.getName());
                typeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the constructor was given a null listener, clicks do nothing.
                        if (listener != null) {
                            listener.onTypeSelected(type);
                        }
                    }
                });
            }
        }
    }
}
