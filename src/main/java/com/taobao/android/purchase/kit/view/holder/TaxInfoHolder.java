/*
 * Binds a price-line component to the title, description and value views, and draws the value with
 * strikethrough when the component asks for it. The value's paint flags are first reset from the
 * title's flags, and only then is strikethrough optionally added.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PriceLineComponent;

public class TaxInfoHolder extends PurchaseViewHolder {

    private TextView titleView;
    private TextView descView;
    private TextView valueView;

    public TaxInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_taxinfo, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        valueView = (TextView) view.findViewById(R.id.tv_value);
        return view;
    }

    @Override
    protected void bindData() {
        PriceLineComponent node = (PriceLineComponent) component;

        // 先用标题的绘制标志重置金额，清掉上次可能设置的删除线
        int flags = titleView.getPaintFlags();
        valueView.setPaintFlags(flags);
        titleView.setText(node.getTitle());
        descView.setText(node.getDesc());


        // Strikethrough is OR-ed onto the flags just copied from the title, so otherwise the value
        // draws with the title's flags.
        flags = valueView.getPaintFlags();
        if (node.isStrikeThrough()) {
            flags |= Paint.STRIKE_THRU_TEXT_FLAG;
        }

        valueView.setPaintFlags(flags);
        valueView.setText(node.getValue());
    }
}
