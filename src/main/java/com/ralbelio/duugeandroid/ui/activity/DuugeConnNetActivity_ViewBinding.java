/*
 * Binds DuugeConnNetActivity's SSID label and password field from source by id, and routes clicks
 * on the next button to onConnNetNextClick through a debouncing listener. Required lookups fail if
 * a view is missing or of the wrong class. unbind clears both fields and detaches the click
 * listener, and throws if called twice.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class DuugeConnNetActivity_ViewBinding implements Unbinder {
    private DuugeConnNetActivity target;

    private View nextView;

    public DuugeConnNetActivity_ViewBinding(final DuugeConnNetActivity target, View source) {
        this.target = target;

        View view;
        target.wifiNameTv = Utils.findRequiredViewAsType(source, R.id.act_conn_net_wifi_name_tv, "field 'wifiNameTv'", TextView.class);
        target.wifiPasswordEt = Utils.findRequiredViewAsType(source, R.id.act_conn_net_wifi_password_et, "field 'wifiPasswordEt'", EditText.class);
        // The next button is only a click target, so it is stored in nextView rather than in a
        // field of the activity.
        view = Utils.findRequiredView(source, R.id.act_conn_net_next_tv, "method 'onConnNetNextClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConnNetNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        DuugeConnNetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wifiNameTv = null;
        target.wifiPasswordEt = null;

        // Detaching the listener drops its captured reference to the activity.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
