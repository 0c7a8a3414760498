/*
 * Replaces the purchase core's bottom bar with the app's own layout. On binding, it reads the
 * submit and real-pay subcomponents from the bar's BottomBarComponent. The submit status and title
 * drive the button, and the real-pay price drives the total label. When the real-pay component is
 * missing, the label falls back to the submit component's currency symbol.
 */
package com.taobao.ju.android.jutrade.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.taobao.ju.android.jutrade.R;
import com.taobao.tao.purchase.component.BottomBarComponent;
import com.taobao.tao.purchase.ui.bar.PurchaseBottomBar;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;

public class JuBottomBar extends PurchaseBottomBar {

    public JuBottomBar(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // The layout is inflated into parent and passed to bindView before it is returned.
        View bottomBar = View.inflate(context, R.layout.jhs_jutrade_bottom_bar, parent);
        bindView(bottomBar);
        return bottomBar;
    }

    @Override
    protected void bindData() {
        // Assumes the bound component is a BottomBarComponent.
        BottomBarComponent pageComponent = (BottomBarComponent) component;
        SubmitOrderComponent submitOrderComponent = pageComponent.submitOrderComponent;
        updateSubmitButton(submitOrderComponent);
        RealPayComponent totalFeeComponent = pageComponent.realPayComponent;
        // The submit component is passed as well, so its currency symbol is available when the
        // real-pay component is absent.
        updatePriceLabel(totalFeeComponent, submitOrderComponent);
    }

    @Override
    protected void updateSubmitButton(Component component) {
      	// Made visible first so that a previous HIDDEN state does not stick; a HIDDEN status below
      	// sets it invisible again.
      	submitButton.setVisibility(View.VISIBLE);
        if(component != null){
            ComponentStatus status = component.getStatus();
            // DISABLE disables the button, NORMAL enables it, and HIDDEN disables it and makes it
            // invisible while keeping its space; any other status leaves the previous state.
            if(status == ComponentStatus.DISABLE) {
                submitButton.setEnabled(false);
                submitButton.setClickable(false);
            }else if(status == ComponentStatus.NORMAL){
                submitButton.setEnabled(true);
                submitButton.setClickable(true);
            } else if (status == ComponentStatus.HIDDEN) {
                submitButton.setEnabled(false);
                submitButton.setClickable(false);
                submitButton.setVisibility(View.INVISIBLE);
            }
            String title = ((SubmitOrderComponent)component).getSubmitTitle();
            // The component is cast to SubmitOrderComponent; a null title shows "确认".
            submitButton.setText(title == null ? "确认" : title);
        }else{
            // With no submit component the button is disabled and its text is left as it was.
            submitButton.setEnabled(false);
            submitButton.setClickable(false);
        }
    }

    /**
     * 更新付款金额显示
     */
    @SuppressLint("NewApi")
    private void updatePriceLabel(RealPayComponent component, SubmitOrderComponent orderSubmitComponent) {
        // Without a real-pay component, the label shows the submit component's symbol with "0.00",
        // or stays unchanged if that is null too.
        if(component == null){
            if (orderSubmitComponent != null) {
                priceView.setText(orderSubmitComponent.getCurrencySymbol() + "0.00");
            }
            return;
        }
        String realPayFee = component.getPrice();
        if (realPayFee == null || realPayFee.isEmpty()) {
            // e.g. symbol "¥" with an empty price shows "¥0.00".
            realPayFee = "0.00";
        }
        //不管有没有优惠都展示合计实付款
        String totalValue = component.getCurrencySymbol() + realPayFee;
        //合计
        priceView.setText(totalValue);
    }
}
