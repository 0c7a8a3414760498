/*
 * Shows a quantity with edit, increase and decrease views. It turns their clickability and focus
 * on or off according to the component's status. The three views carry @BindEvent ids and are
 * assigned in makeView, before any binding.
 */
package com.taobao.android.purchase.kit.view.cache;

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
public final class QuantityHolder extends PurchaseViewHolder {

    @BindEvent(1017)
    public TextView tvEdit;
    @BindEvent(1018)
    public ImageView ivIncrease;
    @BindEvent(1019)
    public ImageView ivDecrease;

    public QuantityHolder(Context context) {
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
        // Concatenating with an empty string turns the quantity into text.
        tvEdit.setText("" + quantityComponent.getQuantity());
        ComponentStatus componentStatus = quantityComponent.getStatus();
        // Statuses other than NORMAL and DISABLE leave the views as the previous bind set them.
        if (componentStatus == ComponentStatus.NORMAL) {
            setInteractive(true);
        } else if (componentStatus == ComponentStatus.DISABLE) {
            setInteractive(false);
        }
    }

    /**
     * Applies the same clickable and focusable state to all three controls, so none stays usable
     * while the others are off.
     */
    private void setInteractive(boolean interactive) {
        tvEdit.setClickable(interactive);
        tvEdit.setFocusable(interactive);

        ivIncrease.setClickable(interactive);
        ivIncrease.setFocusable(interactive);

        ivDecrease.setClickable(interactive);
        ivDecrease.setFocusable(interactive);
    }
}
