/*
 * Displays a price line's title, description and value from a PriceLineComponent, striking the
 * value through when the component asks for it.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PriceLineComponent;

public final class TaxInfoHolder extends PurchaseViewHolder {
	public TaxInfoHolder(Context context) {
		super(context);
	}

	private TextView titleView, descView, valueView;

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
		PriceLineComponent component = (PriceLineComponent) this.component;

		// Resets the value's paint flags to the title's first. Otherwise a strike-through from an
		// earlier bind would stay when the new component has isStrikeThrough false.
		valueView.setPaintFlags(titleView.getPaintFlags());
		titleView.setText(component.getTitle());
		descView.setText(component.getDesc());
		int paintFlags = valueView.getPaintFlags();
		if (component.isStrikeThrough()) {
			paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
		}
		valueView.setPaintFlags(paintFlags);
		valueView.setText(component.getValue());

	}
}
