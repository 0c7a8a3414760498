/*
 * Renders a terms-agreement row with a checkbox, a title and a link icon. makeView wires the icon
 * and the title to onClick once, and onClick posts a NavigateUrlEvent for the component's URL
 * through the context's EventCenter. bindData only refreshes the checkbox state and the title
 * text. setEnabled applies the holder's enabled state to all three child views.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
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
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TermsComponent;

@ScanEvent
public final class TermsHolder extends PurchaseViewHolder implements
		View.OnClickListener {
	public TermsHolder(Context context) {
		super(context);
	}

	public CheckBox cb;
	public TextView tvTitle;
    public ImageView ivLink;
	
	@BindEvent(1021)
    public View view;

    @Override
	protected View makeView() {

		view = View.inflate(context, R.layout.purchase_holder_terms, null);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
	       cb = (CheckBox) view.findViewById(R.id.cb_check);
	       // Same title width cap as the checkbox row: screen width less 28, 26 and 24 dp and 20
	       // px, for example 826 px on a 1080 px screen at density 3.
	       int width = ViewUtils2.screenWidth(context) 
	                - ViewUtils2.dp2px(context, 28) 
	                - ViewUtils2.dp2px(context, 26) 
	                - ViewUtils2.dp2px(context, 24)
	                - 20;
	       tvTitle.setMaxWidth(width);
        ivLink = (ImageView) view.findViewById(R.id.iv_link);
        ivLink.setOnClickListener(this);
        tvTitle.setOnClickListener(this);

		return view;
	}

	@Override
	protected void bindData() {
		TermsComponent component = (TermsComponent) this.component;
		
        String title = component.getTitle();
        String simpleTerms = component.getSimpleTerms();
        // Non-empty simple terms are appended in parentheses, so title "Agreement" with "summary"
        // shows "Agreement(summary)". A null or empty value leaves the title alone.
        if (simpleTerms != null	&& !"".equals(simpleTerms)) {
        	title = title + "(" + simpleTerms + ")";
        }	

        cb.setChecked(component.isAgree());
        tvTitle.setText(title);
	}

	@Override
	public void onClick(View v) {
		// The URL is taken from the component bound at click time, not at makeView time.
		final TermsComponent component = (TermsComponent) this.component;

        NavigateUrlEvent event = new NavigateUrlEvent(context, component, component.getUrl());
        EventCenter.getInstance(context).postEvent(event);
	}
	
    @Override
    public void setEnabled() {
        super.setEnabled();
        ivLink.setEnabled(isEnabled());
        cb.setEnabled(isEnabled());
        tvTitle.setEnabled(isEnabled());
    }
}
