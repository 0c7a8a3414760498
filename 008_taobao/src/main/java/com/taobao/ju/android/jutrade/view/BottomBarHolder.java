package com.taobao.ju.android.jutrade.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.taobao.ju.android.jutrade.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ah;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ap;

public class BottomBarHolder extends com.taobao.tao.purchase.ui.a.c {

	public BottomBarHolder(Context context) {
		super(context);
	}

	@Override
	protected View a() {
		View convertView = View.inflate(context, R.layout.jhs_jutrade_bottom_bar, e_2);

        a(convertView);

        return convertView;
	}

	@Override
	protected void bindData() {
		// bindData assumes component is a com.taobao.tao.purchase.c.a. Any other type throws
		// ClassCastException.
		com.taobao.tao.purchase.c.a synthetic = (com.taobao.tao.purchase.c.a) component;
        ap submitOrderComponent = synthetic.submitOrderComponent;
        a(submitOrderComponent);
        bindPrice(synthetic.realPayComponent, submitOrderComponent);
	}
	
	/**
	 * Visibility is reset first so that a HIDDEN status from an earlier bind does not persist.
	 * NORMAL enables a_3. DISABLE and null disable it. HIDDEN disables it and hides it but keeps
	 * its layout space.
	 */
	@Override
	protected void a(com.taobao.wireless.trade.mbuy.sdk.co.a component) {
        a_3.setVisibility(View.VISIBLE);
        if (component == null) {
            a_3.setEnabled(false);
            a_3.setClickable(false);
        } else {
            ComponentStatus status = component.getStatus();
            if (status == ComponentStatus.DISABLE) {
                a_3.setEnabled(false);
                a_3.setClickable(false);
            } else if (status == ComponentStatus.NORMAL) {
                a_3.setEnabled(true);
                a_3.setClickable(true);
            } else if (status == ComponentStatus.HIDDEN) {
                a_3.setEnabled(false);
                a_3.setClickable(false);
                a_3.setVisibility(View.INVISIBLE);
            }
            // Assumes the component is an ap. When the title is null, the button shows "确认".
            String title = ((ap) component).getSubmitTitle();
            a_3.setText(title==null ? "确认":title);
        }
    }

    /**
     * With no real-pay component, shows 0.00 in the submit component's currency. If both
     * components are null, the text is left unchanged.
     */
    @SuppressLint("NewApi")
	private void bindPrice(ah component, ap parent) {
        if (component == null) {
            if (parent != null) {
            	String price = parent.getCurrencySymbol() + "0.00";
                b_3.setText(price);
            }
            return;
        }

        String priceValue = component.getPrice();
        // A null or empty price is shown as 0.00, so a symbol "¥" gives "¥0.00".
        if (priceValue == null || priceValue.isEmpty()) {
        	priceValue = "0.00";
        }

        String price = component.getCurrencySymbol() + priceValue;
        b_3.setText(price);
    }

}
