/*
 * Connects an ImgTitleHolder to the image and title views of one report row, found by id in the
 * inflated row. unbind clears both fields and throws if called a second time.
 */
package com.ralbelio.duugeandroid.ui.adapter.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReportImgTitleAdapter$ImgTitleHolder_ViewBinding implements Unbinder {
    private ReportImgTitleAdapter.ImgTitleHolder target;

    /**
     * A missing id or a wrong view class makes the lookup fail, naming the field in the message.
     */
    public ReportImgTitleAdapter$ImgTitleHolder_ViewBinding(ReportImgTitleAdapter.ImgTitleHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.item_img_title_img, "field 'img'", SimpleDraweeView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_img_title_title, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportImgTitleAdapter.ImgTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.titleTv = null;
    }
}
