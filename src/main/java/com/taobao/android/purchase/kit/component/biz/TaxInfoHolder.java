/*
 * Renders a price line as a title, a description and a value, and strikes the value through when
 * the component asks for it. It registers no click listener, so the row is display only.
 */
package com.taobao.android.purchase.kit.component.biz;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.component.ComponentHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PriceLineComponent;

public class TaxInfoHolder extends ComponentHolder {

    private TextView titleTV;
    private TextView descTV;
    private TextView valueTV;

    public TaxInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_taxinfo, null);
        titleTV = (TextView) view.findViewById(R.id.taxinfo_title);
        descTV = (TextView) view.findViewById(R.id.taxinfo_desc);
        valueTV = (TextView) view.findViewById(R.id.taxinfo_value);
        return view;
    }

    @Override
    protected void bindData() {
        PriceLineComponent taxInfoComponent = (PriceLineComponent) component;
        // Title and description are set straight from the component, with no empty check.
        titleTV.setText(taxInfoComponent.getTitle());
        descTV.setText(taxInfoComponent.getDesc());
        // Only the strike-through bit is toggled, so clearing it also removes a strike-through
        // left from an earlier bind.
        int flag = taxInfoComponent.isStrikeThrough() ? Paint.STRIKE_THRU_TEXT_FLAG : 0;
        // Example: with flags 17 (anti-alias plus strike) and no strike-through wanted, 17 & ~16
        // leaves 1, so only the anti-alias bit stays.
        valueTV.setPaintFlags((valueTV.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG) | flag);
        valueTV.setText(taxInfoComponent.getValue());
    }

}
