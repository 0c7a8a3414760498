/*
 * Shows an ExpandableGroup as a row with its title and a checkbox whose checked state mirrors the
 * group's expand flag. makeView inflates the shared checkbox layout and must run before bindData,
 * which reads the inherited component as the group. The root view carries bind event id 1013.
 * setEnabled extends the base enabled handling to the checkbox.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ExpandableGroup;

/*
在常规的checkBox样式基础上，添加了添加了扩展样式的 样式
 */
@ScanEvent
public class ExpandCheckBoxHolder extends PurchaseViewHolder {
    @BindEvent(1013)
    public View view;
    protected TextView tvTitle;
    protected CheckBox cbExpand;

    public ExpandCheckBoxHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_checkbox, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        cbExpand = (CheckBox) view.findViewById(R.id.cb_check);
        // The white background is set in code on top of the shared layout.
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    protected void bindData() {
        // A component that is not an ExpandableGroup makes this cast throw ClassCastException.
        ExpandableGroup group = (ExpandableGroup) component;
        tvTitle.setText(group.getTitle());
        // The expand flag is only copied into the checkbox; this class sets no listener, so it
        // does not write a toggle back to the group.
        cbExpand.setChecked(group.isExpand());
    }


    @Override
    public void setEnabled() {
        super.setEnabled();
        // Only the checkbox follows the enabled state; the title is left as it is.
        cbExpand.setEnabled(isEnabled());
    }
}
