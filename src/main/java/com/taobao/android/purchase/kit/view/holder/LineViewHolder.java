/*
 * Draws a vertical stack of colored horizontal lines, one per line model of the bound component.
 * makeView creates the container, and bindData fills it on the first bind only.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.model.LineComponent;
import com.taobao.android.purchase.kit.model.LineModel;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public class LineViewHolder extends PurchaseViewHolder {

    private LinearLayout ll;

    public LineViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        ll= new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(context.getResources().getColor(R.color.PC_F_F));
        // The 1-pixel bottom padding leaves a strip of background color below the last line.
        ll.setPadding(0,0,0,1);
        return ll;
    }

    @Override
    protected void bindData() {

        LineComponent lineComponent = (LineComponent) component;
        // Children are added only while the container is empty, so rebinding never duplicates
        // lines; later binds keep the lines built on the first one.
        if(ll.getChildCount() <= 0) {
            for(LineModel lineModel : lineComponent.lineModels){
                ImageView line = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineModel.height);
                line.setLayoutParams(layoutParams);
                // Left and right padding inset the drawn color, giving the line side margins; its
                // height comes from the layout params.
                line.setPadding(lineModel.marginLeft, 0, lineModel.marginRight, 0);
                line.setImageDrawable(new ColorDrawable(lineModel.color));
                ll.addView(line);
            }
        }
    }
}
