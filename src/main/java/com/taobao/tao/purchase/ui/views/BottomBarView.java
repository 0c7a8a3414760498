/*
 * Shows the page's bottom bar with the total price and the confirm button. bindData takes a
 * combined component and passes its submit-order part to updateConfirmButton, which sets the
 * button's visibility, enabled state, title and state-based background. It then builds the price
 * text from the real-pay part, or falls back to zero with the submit part's currency symbol. Taps
 * on the button start order creation through ConfirmClickListener.
 */
package com.taobao.tao.purchase.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.tao.purchase.model.BottomSyntheticComponent;
import com.taobao.tao.purchase.resources.R;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle2;

public class BottomBarView extends BaseContentView {

    public Button btnConfirm;

    public TextView tvTotalPrice;

    public BottomBarView(Context context) {
        super(context);
    }

    @Override
    public View inflateContentView() {
        View parent = View.inflate(context, R.layout.purchase_bottom_bar, this.parent);
        initView(parent);
        return parent;
    }

    /**
     * Must run before bindData, because both updateConfirmButton and bindData write to these two
     * widgets.
     */
    public final void initView(View pView) {
        btnConfirm = (Button) pView.findViewById(R.id.btn_confirm);
        tvTotalPrice = (TextView) pView.findViewById(R.id.tv_total_price);
        btnConfirm.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public void bindData() {
        // The cast requires a BottomSyntheticComponent here; either of its child components may be null.
        BottomSyntheticComponent component = (BottomSyntheticComponent) this.component;
        SubmitOrderComponent submitOrderComponent = component.submitOrderComponent;
        updateConfirmButton(submitOrderComponent);
        RealPayComponent realPayComponent = component.realPayComponent;
        // Without a real-pay part, the total reads "0.00" after the submit part's currency symbol;
        // if both parts are null, the old text stays.
        if (realPayComponent == null) {
            if (submitOrderComponent != null) {
                final String price = "0.00";
                final String currencySymbol = submitOrderComponent.getCurrencySymbol();
                tvTotalPrice.setText(currencySymbol + price);
            }
        } else {
            String price = realPayComponent.getPrice();
            // An empty or null price is shown as "0.00", so a price of "" produces the currency
            // symbol followed by "0.00".
            price = ((price == null) || price.isEmpty()) ? "0.00" : price;
            final String currencySymbol = realPayComponent.getCurrencySymbol();
            String total_price = currencySymbol + price;
            tvTotalPrice.setText(total_price);
        }
    }

    /**
     * Visibility is reset to VISIBLE first, so a button hidden by an earlier HIDDEN status shows
     * again. A null component disables the button. A status other than the three checked leaves
     * the enabled and clickable flags as they were.
     */
    public void updateConfirmButton(Component component) {
        btnConfirm.setVisibility(View.VISIBLE);
        if (component == null) {
            btnConfirm.setEnabled(false);
            btnConfirm.setClickable(false);
        } else {
            ComponentStatus status = component.getStatus();
            if (status == ComponentStatus.DISABLE) {
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
            } else if (status == ComponentStatus.NORMAL) {
                btnConfirm.setEnabled(true);
                btnConfirm.setClickable(true);
            } else if (status == ComponentStatus.HIDDEN) {
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
                btnConfirm.setVisibility(View.INVISIBLE);
            }

            // This cast means any non-null argument must be a SubmitOrderComponent; bindData
            // passes only that type.
            SubmitOrderComponent submitOrderComponent = (SubmitOrderComponent) component;
            String delivery = submitOrderComponent.getSubmitTitle();
            // Only null falls back to "确认"; an empty title is kept and shows an empty button.
            delivery = (delivery == null) ? "确认" : delivery;
            btnConfirm.setText(delivery);
            // The resource colours are the defaults, used when the component has no text style or
            // its colours are missing or cannot be parsed.
            int normalColor = activity.getResources().getColor(R.color.PC_A_C);
            int disableColor = activity.getResources().getColor(R.color.PC_A_F);
            TextStyle2 textStyle = submitOrderComponent.getTextStyle();
            if (textStyle != null) {
                String highlightColor = textStyle.getHighlightColor();
                String backgroundColor = textStyle.getBackgroundColor();
                // Both colours must be non-empty before either one replaces its default.
                if (!TextUtils.isEmpty(highlightColor) && !TextUtils.isEmpty(backgroundColor)) {
                    // If the highlight colour parses but the background colour does not,
                    // normalColor keeps the parsed value and disableColor keeps its default.
                    try {
                        normalColor = Color.parseColor(highlightColor);
                        disableColor = Color.parseColor(backgroundColor);
                    } catch (Exception e) {
                        // do nothing;
                    }
                }
            }
            pretendSdk10(btnConfirm, normalColor, disableColor);
        }
    }

    /**
     * 按状态设置按钮背景
     */
    private void pretendSdk10(Button button, int normalColor, int disableColor) {
        StateListDrawable drawable = new StateListDrawable();
        ColorDrawable pressed = new ColorDrawable(normalColor);
        ColorDrawable disableDrawable = new ColorDrawable(disableColor);
        ColorDrawable disabled = new ColorDrawable(activity.getResources().getColor(R.color.PC_A_H));
        drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        drawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_enabled}, disableDrawable);
        drawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        button.setBackgroundDrawable(drawable);
    }
}
