package com.taobao.ju.android.jutrade.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.taobao.ju.android.jutrade.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AbstractComponent;

public class BottomBarHolder extends com.taobao.tao.purchase.ui.widget.BottomBarView {

	public BottomBarHolder(Context context) {
		super(context);
	}

	@Override
	protected View updateVisibility() {
		View convertView = View.inflate(context, R.layout.jhs_jutrade_bottom_bar, parentContainer);

        bindViews(convertView);

        return convertView;
	}

	@Override
	protected void bindData() {
		// bindData assumes component is a SyntheticOrderComponent. Any other type throws
		// ClassCastException.
		com.taobao.tao.purchase.component.SyntheticOrderComponent synthetic = (com.taobao.tao.purchase.component.SyntheticOrderComponent) component;
        AbstractComponent submitOrderComponent = synthetic.submitOrderComponent;
        bindConfirmButton(submitOrderComponent);
        bindPrice(synthetic.realPayComponent, submitOrderComponent);
	}
	
	/**
	 * Visibility is reset first so that a HIDDEN status from an earlier bind does not persist.
	 * NORMAL enables confirmButton. DISABLE and null disable it. HIDDEN disables it and hides it but keeps
	 * its layout space.
	 */
	@Override
	protected void bindConfirmButton(com.taobao.wireless.trade.mbuy.sdk.co.Component component) {
        confirmButton.setVisibility(View.VISIBLE);
        if (component == null) {
            confirmButton.setEnabled(false);
            confirmButton.setClickable(false);
        } else {
            ComponentStatus status = component.getStatus();
            if (status == ComponentStatus.DISABLE) {
                confirmButton.setEnabled(false);
                confirmButton.setClickable(false);
            } else if (status == ComponentStatus.NORMAL) {
                confirmButton.setEnabled(true);
                confirmButton.setClickable(true);
            } else if (status == ComponentStatus.HIDDEN) {
                confirmButton.setEnabled(false);
                confirmButton.setClickable(false);
                confirmButton.setVisibility(View.INVISIBLE);
            }
            // Assumes the component is an AbstractComponent. When the title is null, the button shows "确认".
            String title = ((AbstractComponent) component).getSubmitTitle();
            confirmButton.setText(title==null ? "确认":title);
        }
    }

    /**
     * With no real-pay component, shows 0.00 in the submit component's currency. If both
     * components are null, the text is left unchanged.
     */
    @SuppressLint("NewApi")
	private void bindPrice(RealPayComponent realPayComponent, AbstractComponent submitOrderComponent) {
        if (realPayComponent == null) {
            if (submitOrderComponent != null) {
                totalPriceView.setText(submitOrderComponent.getCurrencySymbol() + "0.00");
            }
            return;
        }

        String priceValue = realPayComponent.getPrice();
        // A null or empty price is shown as 0.00, so a symbol "¥" gives "¥0.00".
        if (priceValue == null || priceValue.isEmpty()) {
        	priceValue = "0.00";
        }

        totalPriceView.setText(realPayComponent.getCurrencySymbol() + priceValue);
    }

}
