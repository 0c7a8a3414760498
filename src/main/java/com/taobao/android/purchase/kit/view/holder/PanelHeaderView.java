/*
 * Header for an ActionBarPanel, with a title and a back button. makeView inflates the header and
 * attaches a HeaderBackListener that dismisses the panel. The title is set through setTitle rather
 * than from a bound component.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.panel.ActionBarPanel;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public class PanelHeaderView extends PurchaseViewHolder {
	protected TextView titleText;
	protected View backButton;
	protected ActionBarPanel panel;

	/**
	 * This may be set after makeView. HeaderBackListener reads this field only when the back
	 * button is clicked, so it must be set before then.
	 */
	public void setPanel(ActionBarPanel panel) {
		this.panel = panel;
	}

	public PanelHeaderView(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {

		View view = View.inflate(context, R.layout.purchase_panel_header, null);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		backButton = view.findViewById(R.id.v_back);

		backButton.setOnClickListener(new HeaderBackListener(this));
		return view;
	}

	/**
	 * No component data is shown here. The header's only content comes from setTitle.
	 */
	@Override
	protected void bindData() {

	}

	/**
	 * Requires makeView to have run first, because titleText is assigned there.
	 */
	public void setTitle(String title) {
		titleText.setText(title);
	}
}
