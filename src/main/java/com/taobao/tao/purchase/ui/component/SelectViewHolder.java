/*
 * A row for a MultiSelectComponent that shows its title and the selected option name. When nothing
 * is selected, it shows a fixed placeholder label. The class and field annotations mark view as
 * the target of the "showMultiSelectDialog" event binding.
 */
package com.taobao.tao.purchase.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.res.R;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

@ScanEvent
public class SelectViewHolder extends ComponentViewHolder {

    /**
     * Assigned in makeView, which initView runs before registering this holder with EventCenter,
     * so the field is already set at registration.
     */
    @BindEvent("showMultiSelectDialog")
    public View view;
    protected TextView titleText;
    protected TextView descText;
    
    public SelectViewHolder(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_select, null);
        titleText = (TextView)view.findViewById(R.id.tv_title);
        descText = (TextView)view.findViewById(R.id.tv_desc);
        return view;
    }

    @Override
    protected void bindData() {
        MultiSelectComponent component = (MultiSelectComponent)this.component;
        String desc = component.getSelectedOptionName();
        // Only a null name is replaced with the placeholder; an empty name is shown as it is.
        if(desc == null) {
            desc = "未选择";
        }
        titleText.setText(component.getTitle());
        descText.setText(desc);
    }



}
