/*
 * Connects a ReadTypeHolder to the key and value text views of one read type row, found by id in
 * the inflated row. unbind clears both references and may run only once.
 */
package com.ralbelio.duugeandroid.ui.adapter.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class ReadTypeAdapter$ReadTypeHolder_ViewBinding implements Unbinder {
    private ReadTypeAdapter.ReadTypeHolder target;

    /**
     * Either lookup fails, naming the quoted field, if the id is missing or the view is not a
     * TextView.
     */
    public ReadTypeAdapter$ReadTypeHolder_ViewBinding(ReadTypeAdapter.ReadTypeHolder target, View source) {
        this.target = target;

        target.keyTv = Utils.findRequiredViewAsType(source, R.id.item_report_read_type_key, "field 'keyTv'", TextView.class);
        target.valueTv = Utils.findRequiredViewAsType(source, R.id.item_report_read_type_value, "field 'valueTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ReadTypeAdapter.ReadTypeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyTv = null;
        target.valueTv = null;
    }
}
