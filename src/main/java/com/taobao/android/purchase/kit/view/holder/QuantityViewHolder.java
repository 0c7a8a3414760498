/*
 * Shows a quantity with increase and decrease controls and switches their interactivity from the
 * component status. makeView inflates the layout and assigns the three public controls annotated
 * with BindEvent ids. bindData writes the quantity and applies the status.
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
public class QuantityViewHolder extends PurchaseViewHolder{
    @BindEvent(1017)
    public TextView tvEdit;
    @BindEvent(1018)
    public ImageView ivIncrease;
    @BindEvent(1019)
    public ImageView ivDecrease;

    public QuantityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View rootView = View.inflate(context,R.layout.purchase_holder_quantity, null);
        tvEdit = (TextView) rootView.findViewById(R.id.tv_num);
        ivIncrease = (ImageView) rootView.findViewById(R.id.iv_increase);
        ivDecrease = (ImageView) rootView.findViewById(R.id.iv_decrease);
        return rootView;
    }

    @Override
    protected void bindData() {
        QuantityComponent quantityComponent = (QuantityComponent) component;
        // Concatenating with an empty string turns the quantity into text.
        tvEdit.setText(""+quantityComponent.getQuantity());
        ComponentStatus status  = quantityComponent.status;
        // Only NORMAL and DISABLE change the controls. Any other status leaves the clickable and
        // focusable state from the previous bind.
        if(status == ComponentStatus.NORMAL){
            setStatus(true);
        } else if(status == ComponentStatus.DISABLE){
            setStatus(false);
        }
    }

    /**
     * Sets clickable and focusable together on all three controls, so a disabled control takes
     * neither taps nor focus.
     */
    private void setStatus(boolean enable){
        tvEdit.setClickable(enable);
        tvEdit.setFocusable(enable);
        ivIncrease.setClickable(enable);
        ivIncrease.setFocusable(enable);
        ivDecrease.setClickable(enable);
        ivDecrease.setFocusable(enable);
    }
}
