/*
 * Drives the purchase page's bottom bar: inflateContentView inflates its layout and calls
 * initView, which readies the inherited tvTotalPrice and btnConfirm used later. bindData splits a
 * BottomSyntheticComponent into its submit-order and real-pay parts, sets the confirm button from
 * the first, then writes currency symbol plus price into the total.
 */
package com.taobao.ju.android.jutrade.view;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.jutrade.R;
import com.taobao.tao.purchase.model.BottomSyntheticComponent;
import com.taobao.tao.purchase.ui.views.BottomBarView;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;

public final class JuBottomBar extends BottomBarView {

    public JuBottomBar(Context context) {
        super(context);
    }

    @Override
    public final View inflateContentView() {
        View contentView = View.inflate(this.context, R.layout.jhs_jutrade_bottom_bar, this.parent);
        this.initView(contentView);
        return contentView;
    }

    @Override
    public final void bindData() {
        // The bound component must be a BottomSyntheticComponent, or this cast throws.
        BottomSyntheticComponent bottomSyntheticComponent = (BottomSyntheticComponent) this.component;
        SubmitOrderComponent submitOrderComponent = bottomSyntheticComponent.submitOrderComponent;
        this.updateConfirmButton(submitOrderComponent);

        RealPayComponent realPayComponent = bottomSyntheticComponent.realPayComponent;
        // Without a real-pay part the total shows the submit part's symbol with 0.00; if both are
        // null the earlier text stays.
        if (realPayComponent == null) {
            if (submitOrderComponent != null) {
                tvTotalPrice.setText(submitOrderComponent.getCurrencySymbol() + "0.00");
            }
            return;
        }
        String pricePlain = realPayComponent.getPrice();
        // A null or empty price falls back to 0.00, so symbol S shows as S0.00 rather than a bare
        // S.
        if (pricePlain == null || pricePlain.isEmpty()) {
            pricePlain = "0.00";
        }
        this.tvTotalPrice.setText(realPayComponent.getCurrencySymbol() + pricePlain);
    }

    /**
     * 更新确认按钮
     */
    @Override
    public final void updateConfirmButton(Component component) {
        // Visibility is reset first so a HIDDEN status from an earlier bind does not stick.
        this.btnConfirm.setVisibility(View.VISIBLE);
        if (component == null) {
            this.btnConfirm.setEnabled(false);
            this.btnConfirm.setClickable(false);
        } else {
            // Any other status leaves the enabled and clickable state as it was.
            ComponentStatus status = component.getStatus();
            if (status == ComponentStatus.DISABLE) {
                this.btnConfirm.setEnabled(false);
                this.btnConfirm.setClickable(false);
            } else if (status == ComponentStatus.NORMAL) {
                this.btnConfirm.setEnabled(true);
                this.btnConfirm.setClickable(true);
            } else if (status == ComponentStatus.HIDDEN) {
                this.btnConfirm.setEnabled(false);
                this.btnConfirm.setClickable(false);
                this.btnConfirm.setVisibility(View.INVISIBLE);
            }
            // A non-null component must be a SubmitOrderComponent or this cast throws; a null
            // title shows 确认.
            String submitTitle = ((SubmitOrderComponent) component).getSubmitTitle();
            this.btnConfirm.setText(submitTitle == null ? "确认" : submitTitle);
        }
    }
}
