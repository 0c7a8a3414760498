/*
 * Shows a promotion component's title and its options in a list inside a bottom-bar panel, with
 * nothing to confirm. inflate() must run before fillData(), which sets the list adapter. The OK
 * button is hidden and the cancel button is relabelled with the close text.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.ShopPromotionDetailAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PromotionComponent;

public class ShopPromotionDetailPanel extends
		BottomBarPanel<PromotionComponent> {
	private ListView optionList;

	public ShopPromotionDetailPanel(Activity activity) {
		super(activity);
	}

	@Override
	public View inflate() {
		View contentView = View.inflate(activity,
				R.layout.purchase_panel_shoppromotiondetail, null);
		optionList = (ListView) contentView.findViewById(R.id.lv);
		return contentView;
	}

	@Override
	public void fillData(PromotionComponent comp) {
		setTitle(comp.getTitle());
		optionList.setAdapter(new ShopPromotionDetailAdapter(comp.getOptions()));
	}

	/**
	 * Does nothing; the panel only displays the options.
	 */
	@Override
	public void confirm() {

	}

	@Override
	protected void initTvOK() {
		// vContent comes from the base panel; the OK view is hidden rather than removed.
		TextView tvOK = (TextView) vContent.findViewById(R.id.tv_OK);
		tvOK.setVisibility(View.GONE);
	}

	@Override
	protected void initTvCancel() {
		// The base setup runs first, then only the button's label is replaced.
		super.initTvCancel();
		TextView tvCancel = (TextView) vContent.findViewById(R.id.tv_cancel);
		String text = activity
				.getString(R.string.purchase_panel_close_btn_text);
		tvCancel.setText(text);
	}
}
