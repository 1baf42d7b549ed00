/*
 * Binds the views of a BookshelfInfoActivity layout into its fields and routes clicks on the
 * submit view to onSubmitClick, then undoes all of it in unbind. The constructor needs an inflated
 * source view that contains every listed id. unbind may run only once, because it clears the
 * stored target and throws on a second call.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class BookshelfInfoActivity_ViewBinding implements Unbinder {
    private BookshelfInfoActivity target;

    /**
     * Kept in its own field so that unbind can detach the click listener after the activity's view
     * fields are cleared.
     */
    private View submitView;

    public BookshelfInfoActivity_ViewBinding(final BookshelfInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mLL1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLL1'", LinearLayout.class);
        target.mLL2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLL2'", LinearLayout.class);
        target.mLL3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLL3'", LinearLayout.class);
        target.mLL4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'mLL4'", LinearLayout.class);
        target.mShoushi = Utils.findRequiredViewAsType(source, R.id.tv_shoushi, "field 'mShoushi'", TextView.class);
        target.mTvDuoyuan = Utils.findRequiredViewAsType(source, R.id.duoyuan_tv, "field 'mTvDuoyuan'", TextView.class);
        // Utils.findRequiredView fails when the id is absent, so a layout without the submit view
        // breaks binding.
        view = Utils.findRequiredView(source, R.id.act_bookshelf_info_submit_tv, "method 'onSubmitClick'");
        submitView = view;
        // The debouncing listener can drop a rapid second tap, so onSubmitClick does not run for
        // every tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        BookshelfInfoActivity target = this.target;
        // Checking for null first makes a repeated unbind fail loudly instead of clearing a
        // released activity a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLL1 = null;
        target.mLL2 = null;
        target.mLL3 = null;
        target.mLL4 = null;
        target.mShoushi = null;
        target.mTvDuoyuan = null;

        // Removing the listener drops the anonymous class that still references the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
