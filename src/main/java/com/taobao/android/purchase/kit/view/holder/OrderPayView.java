/*
 * Renders the order payment summary: an item-count title, a price label and the price. bindData
 * stores the OrderPayComponent in a field. It then calls updateVisibility, which sets the title
 * and label, and buildPrice, which sets the price text. The helper methods all read that field, so
 * they depend on bindData having assigned it first.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderPayComponent;

public class OrderPayView extends PurchaseViewHolder {

	protected TextView priceText;
	protected TextView titleText;
	protected TextView priceLabelText;
	protected OrderPayComponent payComponent;

	public OrderPayView(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		View view = View
							.inflate(context, R.layout.purchase_holder_order_pay, null);

		priceText = (TextView) view.findViewById(R.id.tv_price);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		priceLabelText = (TextView) view.findViewById(R.id.tv_price_label);
		return view;
	}

	@Override
	protected void bindData() {
		payComponent = (OrderPayComponent) component;
		updateVisibility();
		priceText.setText(buildPrice());
	}

	private void updateVisibility() {

		String weightStr = buildWeightText();
		// The lease type shows a rental-item count ("共N件租品") and the lease price label. Any other
		// type, including null, shows the goods count and the normal label.
		if (payComponent.getDescType() != null && "lease".equals(payComponent.getDescType())) {
			String rent = "共" + payComponent.getQuantity()
											+ "件租品";
			titleText.setText(rent);
			priceLabelText.setText(context.getResources().getString(
									R.string.purchase_order_pay_price_lease_label));
		} else {
			// The weight is appended after a full-width comma only when present. For example,
			// quantity 3 and weight "1.5" give "共3件商品，总重 1.5kg", and a null weight gives just
			// "共3件商品".
			titleText.setText(
									String.format("%s%s",
															buildQuantityText(),
															(TextUtils.isEmpty(weightStr) ? "" : "，"
																									+ weightStr)));

			priceLabelText.setText(context.getResources().getString(
									R.string.purchase_order_pay_price_label));
		}
	}

	private String buildPrice() {
		// The symbol and price are joined with no separator. For example, "¥" and "12.00" give
		// "¥12.00". A null part appears as the text "null".
		return payComponent.getCurrencySymbol() + payComponent.getPrice();
	}

	private String buildQuantityText() {
		return "共" + payComponent.getQuantity() + "件商品";
	}

	/**
	 * Returns an empty string when the weight is null. Otherwise it returns "总重 <weight>kg". An
	 * empty weight still produces "总重 kg".
	 */
	private String buildWeightText() {
		StringBuilder sb = new StringBuilder();
		String weight = payComponent.getWeight();
		if (weight != null) {
			sb.append("总重");
			sb.append(" ").append(weight).append("kg");
		}
		return sb.toString();
	}

}
