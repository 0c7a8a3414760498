/*
 * Shows a checkbox component as a titled row whose check state mirrors the component's expand
 * flag. makeView builds and caches the views and paints the row white. bindData pushes the title
 * and state into those views. setEnabled keeps the checkbox's own enabled flag in step with the
 * holder's.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CheckboxComponent;

@ScanEvent
public final class CheckboxViewHolder extends PurchaseViewHolder {

    @BindEvent(1013)
    public View view;

    protected TextView titleView;

    protected CheckBox checkBox;

    public CheckboxViewHolder(Context context) {
        super(context);
    }

    @Override
    public final View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_checkbox, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        checkBox = (CheckBox) view.findViewById(R.id.cb_check);
        // Opaque white, given as an ARGB int with alpha 0xFF.
        view.setBackgroundColor(0xFFFFFFFF);
        return view;
    }

    @Override
    protected final void bindData() {
        CheckboxComponent checkboxComponent = (CheckboxComponent) component;
        titleView.setText(checkboxComponent.getTitle());
        // The box only reflects the component here; nothing in this class writes a toggle back to
        // it.
        checkBox.setChecked(checkboxComponent.isExpand());
    }

    @Override
    public final void setEnabled() {
        // super runs first, so isEnabled() already returns the updated state when it is copied to
        // the box.
        super.setEnabled();
        checkBox.setEnabled(isEnabled());
    }

}
