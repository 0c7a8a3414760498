/*
 * Purchase bottom bar with a submit button and a price label, both filled from the
 * BottomSyntheticComponent in this.component. bindData passes its submit-order part to
 * updateSubmitButton. It passes its real-pay part to updatePriceLabel, together with the submit
 * part, which supplies a fallback currency symbol.
 */
package com.taobao.ju.android.jutrade.bar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.taobao.ju.android.jutrade.R;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;

public class BottomBar extends com.taobao.tao.purchase.ui.bar.PurchaseBottomBar {

    public BottomBar(Context context) {
        super(context);
    }

    @Override
    protected View inflateView() {
        View view = View.inflate(context, R.layout.jhs_jutrade_bottom_bar, container);
        bindViews(view);
        return view;
    }

    @Override
    protected void updateSubmitButton(Component component) {
        // Reset to visible first, so a button hidden by an earlier HIDDEN status reappears when
        // the status changes.
        submitButton.setVisibility(View.VISIBLE);
        if (component == null) {
            submitButton.setEnabled(false);
            submitButton.setClickable(false);
        } else {
            ComponentStatus status = component.status;
            {
                if (status == ComponentStatus.DISABLE) {
                    submitButton.setEnabled(false);
                    submitButton.setClickable(false);
                } else if (status == ComponentStatus.NORMAL) {
                    submitButton.setEnabled(true);
                    submitButton.setClickable(true);
                } else if (status == ComponentStatus.HIDDEN) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout. Statuses
                    // other than these three leave enabled and clickable as they were.
                    submitButton.setEnabled(false);
                    submitButton.setClickable(false);
                    submitButton.setVisibility(View.INVISIBLE);
                }
            }
            // A non-null component must be a SubmitOrderComponent or this cast throws. A null
            // title falls back to a fixed label.
            String submitTitle = ((SubmitOrderComponent) component).getSubmitTitle();
            submitButton.setText(submitTitle == null ? "确认" : submitTitle);
        }
    }

    @Override
    protected void bindData() {
        // this.component must be a BottomSyntheticComponent, or the cast throws ClassCastException.
        com.taobao.tao.purchase.model.BottomSyntheticComponent component = (com.taobao.tao.purchase.model.BottomSyntheticComponent) this.component;
        final SubmitOrderComponent submitOrderComponent = component.submitOrderComponent;
        updateSubmitButton(submitOrderComponent);

        updatePriceLabel(component.realPayComponent, submitOrderComponent);
    }

    @SuppressLint({"NewApi"})
    private void updatePriceLabel(final RealPayComponent orderPriceComponent,
                                  final SubmitOrderComponent submitOrderComponent) {
        // With no real-pay component, the label shows the submit component's currency symbol
        // followed by 0.00, or stays unchanged when both are null.
        if (orderPriceComponent == null) {
            if (submitOrderComponent != null) {
                priceLabel.setText(submitOrderComponent.getCurrencySymbol() + "0.00");
            }
            return;
        }

        String price = orderPriceComponent.getPrice();
        // A null or empty price becomes 0.00, so the label always shows a number after the symbol,
        // e.g. the symbol followed by 12.50 when the price is 12.50.
        if (price == null || price.isEmpty()) {
            price = "0.00";
        }

        priceLabel.setText(orderPriceComponent.getCurrencySymbol() + price);
    }

}
