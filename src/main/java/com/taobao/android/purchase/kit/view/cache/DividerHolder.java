/*
 * Draws a vertical stack of divider lines described by a LineModelComponent. makeView builds an
 * empty vertical container with a one-pixel bottom padding, and bindData fills it with one view
 * per line model.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.synthetic.LineModel;
import com.taobao.android.purchase.kit.synthetic.LineModelComponent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

import java.util.List;

public final class DividerHolder extends PurchaseViewHolder {
    private LinearLayout container;

    public DividerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(context.getResources().getColor(R.color.PC_F_F));
        container.setPadding(0, 0, 0, 1);
        return container;
    }

    @Override
    protected void bindData() {
        LineModelComponent model = (LineModelComponent) component;
        // Lines are built only while the container is empty. A later bind with a different
        // component therefore keeps the first set of lines.
        if (container.getChildCount() <= 0) {
            List<LineModel> lineModels = model.getLineModels();
            for (LineModel lineModel : lineModels) {
                ImageView lineView=new ImageView(context);
                // Each line fills the width at the model's height. Its left and right margins are
                // applied as padding, so the color drawable shows only between them.
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineModel.getHeight());
                lineView.setLayoutParams(params);
                lineView.setPadding(lineModel.getMarginLeft(),0,lineModel.getMarginRight(),0);
                lineView.setImageDrawable(new ColorDrawable(lineModel.getColor()));
                container.addView(lineView);
            }
        }
    }

}
