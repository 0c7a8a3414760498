/*
 * Shows a quantity stepper with a number field and increase and decrease buttons. makeView
 * inflates the layout and keeps the three controls in public fields annotated with @BindEvent.
 * bindData writes the component's quantity and enables or disables the controls according to the
 * component's status.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

@ScanEvent
public class QuantityView extends PurchaseViewHolder {

	@BindEvent(1017)
	public TextView tvEdit;

	@BindEvent(1018)
	public ImageView ivIncrease;

	@BindEvent(1019)
	public ImageView ivDecrease;

	public QuantityView(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		View view = View.inflate(context, R.layout.purchase_holder_quantity, null);
		tvEdit = (TextView) view.findViewById(R.id.tv_num);
		ivIncrease = (ImageView) view.findViewById(R.id.iv_increase);
		ivDecrease = (ImageView) view.findViewById(R.id.iv_decrease);
		return view;
	}

	@Override
	protected void bindData() {
		QuantityComponent quantityComponent = (QuantityComponent) component;
		// Concatenating with an empty string turns the quantity into its text form. For example, 2
		// becomes "2".
		tvEdit.setText(quantityComponent.getQuantity() + "");
		ComponentStatus status = quantityComponent.getStatus();
		// Only NORMAL and DISABLE change interactivity. Any other status leaves the controls as
		// the previous bind or the layout left them.
		if (status == ComponentStatus.NORMAL) {
			setInteractive(true);
		} else if (status == ComponentStatus.DISABLE) {
			setInteractive(false);
		}
	}

	/**
	 * Clickable and focusable are switched together on all three controls, so the field and both
	 * buttons are enabled or disabled as one.
	 */
	private void setInteractive(boolean flag) {
		tvEdit.setClickable(flag);
		tvEdit.setFocusable(flag);
		ivIncrease.setClickable(flag);
		ivIncrease.setFocusable(flag);
		ivDecrease.setClickable(flag);
		ivDecrease.setFocusable(flag);
	}

}
