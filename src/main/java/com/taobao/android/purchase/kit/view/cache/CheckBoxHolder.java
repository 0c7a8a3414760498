/*
 * Renders a checkbox row. makeView inflates the layout once and caches the title, checkbox and
 * link icon, and bindData fills them from the bound CheckboxComponent. When the component has a
 * URL, the link icon and the title both send clicks to onClick, which posts a NavigateUrlEvent
 * through the context's EventCenter. Without a URL those listeners are cleared. setEnabled copies
 * the holder's enabled state onto all three child views.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.action.NavigateUrlEvent;
import com.taobao.android.purchase.kit.utils.ViewUtils2;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CheckboxComponent;

@ScanEvent
public final class CheckBoxHolder extends PurchaseViewHolder implements View.OnClickListener {
    protected TextView titleView;
    public CheckBox cb;
    public ImageView ivLink;
    
    @BindEvent(1022)
    public View view;
    
    public CheckBoxHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_checkbox, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        cb = (CheckBox) view.findViewById(R.id.cb_check);
        // Caps the title width at the screen width minus three fixed dp amounts and 20 px. On a
        // 1080 px screen at density 3 that is 1080 - 84 - 78 - 72 - 20 = 826 px.
        int width = ViewUtils2.screenWidth(context) 
                - ViewUtils2.dp2px(context, 28) 
                - ViewUtils2.dp2px(context, 26)
                - ViewUtils2.dp2px(context, 24) 
                - 20;
        titleView.setMaxWidth(width);
        ivLink = (ImageView) view.findViewById(R.id.iv_link);

        return view;
    }

    @Override
    protected void bindData() {
        CheckboxComponent component = (CheckboxComponent) this.component;
        titleView.setText(component.getName());
        cb.setChecked(component.isChecked());
        // Listeners are set or cleared in both branches, so a later bind without a URL drops the
        // listeners and clickability left by an earlier bind.
        if(!TextUtils.isEmpty(component.getUrl())){
        	ivLink.setVisibility(View.VISIBLE);
        	ivLink.setOnClickListener(this);
        	titleView.setOnClickListener(this);
            titleView.setClickable(true);
        } else {
        	ivLink.setVisibility(View.GONE);
        	ivLink.setOnClickListener(null);
        	titleView.setOnClickListener(null);
            titleView.setClickable(false);
        }
    }

    @Override
    public void setEnabled() {
        super.setEnabled();
        cb.setEnabled(isEnabled());
        ivLink.setEnabled(isEnabled());
        titleView.setEnabled(isEnabled());
    }

	@Override
	public void onClick(View v) {
		// The URL is read at click time, so it follows whichever component was bound last.
		CheckboxComponent component = (CheckboxComponent)this.component;
        NavigateUrlEvent event = new NavigateUrlEvent(context, component, component.getUrl());
        EventCenter.getInstance(context).postEvent(event);
	}
}
