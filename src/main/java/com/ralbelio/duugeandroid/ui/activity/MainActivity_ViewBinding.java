/*
 * Binds MainActivity's five tab labels to their views and routes every click to the single onClick
 * handler, which tells tabs apart by view id. Each view is looked up, cast to TextView and stored
 * in the activity's field. It is also kept here so unbind can clear the fields and remove the
 * listeners.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a repeated unbind throw.
     */
    private MainActivity target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View qzkTabView;
    private View chtTabView;
    private View czzxTabView;
    private View hsdTabView;
    private View wdTabView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and method when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.main_tab_qzk, "field 'tvQzk' and method 'onClick'");
        target.tvQzk = Utils.castView(view, R.id.main_tab_qzk, "field 'tvQzk'", TextView.class);
        qzkTabView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five labels call the same handler, which switches on v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_cht, "field 'tvCht' and method 'onClick'");
        target.tvCht = Utils.castView(view, R.id.main_tab_cht, "field 'tvCht'", TextView.class);
        chtTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_czzx, "field 'tvCzzx' and method 'onClick'");
        target.tvCzzx = Utils.castView(view, R.id.main_tab_czzx, "field 'tvCzzx'", TextView.class);
        czzxTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_hsd, "field 'tvHsd' and method 'onClick'");
        target.tvHsd = Utils.castView(view, R.id.main_tab_hsd, "field 'tvHsd'", TextView.class);
        hsdTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_wd, "field 'tvWd' and method 'onClick'");
        target.tvWd = Utils.castView(view, R.id.main_tab_wd, "field 'tvWd'", TextView.class);
        wdTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so a second call fails the check above.
        this.target = null;

        target.tvQzk = null;
        target.tvCht = null;
        target.tvCzzx = null;
        target.tvHsd = null;
        target.tvWd = null;

        // The listeners capture the activity, so they are detached before the view references are
        // dropped.
        qzkTabView.setOnClickListener(null);
        qzkTabView = null;
        chtTabView.setOnClickListener(null);
        chtTabView = null;
        czzxTabView.setOnClickListener(null);
        czzxTabView = null;
        hsdTabView.setOnClickListener(null);
        hsdTabView = null;
        wdTabView.setOnClickListener(null);
        wdTabView = null;
    }
}
