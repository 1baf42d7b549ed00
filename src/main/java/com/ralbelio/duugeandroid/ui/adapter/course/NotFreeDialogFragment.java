/*
 * Dialog that CourseInfoSectionAdapter shows for a paid lesson whose status is not 1. It uses the
 * frag_not_free layout and loads a bundled image.
 */
package com.ralbelio.duugeandroid.ui.adapter.course;

import android.os.Bundle;
import android.view.View;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.dialog.BaseDialogFragment;
import com.ralbelio.duugeandroid.utils.ImageLoader2;
import com.ralbelio.duugeandroid.utils.ResourceUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class NotFreeDialogFragment extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.frag_not_free;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        SimpleDraweeView imageView = view.findViewById(R.id.image_view);
        // The mipmap is passed as a resource URI string because the loader takes a string.
        ImageLoader2.loadImage(imageView, ResourceUtil.getResourceUri(R.mipmap.look).toString());
    }
}
