/*
 * Shows a list of chat expressions, each an image with a name, and turns a tap on one into a chat
 * message. onBind fills the row's image and name from the item and installs a click listener. On a
 * tap, the listener builds a ChtMsg holding the current user's head image as cover plus the
 * expression's uri and name. It then posts the message through EventBusHelper to whatever listens.
 */
package com.ralbelio.duugeandroid.ui.adapter.cht;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.model.ChtExpression;
import com.ralbelio.duugeandroid.model.ChtMsg;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ImageLoader2;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChtExpressionAdapter extends BaseAdapter<ChtExpressionAdapter.ChtExpressionHolder, ChtExpression> {

    @Override
    public ChtExpressionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching the row to the list.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(ChtExpressionHolder.resId, parent, false);
        return new ChtExpressionHolder(itemView);
    }


    public static class ChtExpressionHolder extends BaseViewHolder<ChtExpression> {
        public static final int resId = R.layout.item_cht_expression;
        @BindView(R.id.item_cht_expression_expression_iv) SimpleDraweeView expressionIv;
        @BindView(R.id.item_cht_expression_name_tv) TextView nameTv;

        public ChtExpressionHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final ChtExpression expression) {
            // A null item is skipped, so the row keeps whatever image, name and click listener it
            // held before.
            if (expression != null) {

                ImageLoader2.loadImage(expressionIv, expression.getExpressionUri());
                nameTv.setText(expression.getExpressionName());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChtMsg chtMsg = new ChtMsg();
                        // The cover is read when the row is tapped, so it reflects the user info
                        // held at that moment, not when the row was bound.
                        chtMsg.setCoverUri(UserUtil.INS.getUserInfo().getHead());
                        chtMsg.setExpressionUri(expression.getExpressionUri());
                        chtMsg.setExpressionName(expression.getExpressionName());
                        EventBusHelper.post(chtMsg);
                    }
                });
            }
        }
    }
}
