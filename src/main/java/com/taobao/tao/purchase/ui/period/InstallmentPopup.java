/*
 * Shows the installment choices of an InstallmentComponent in a list. The bottom bar is hidden, so
 * the save button is not visible. Each call to show builds a new InstallmentPickerAdapter from the
 * component and this popup's window, and shows the component's warning in a list footer only when
 * the warning is non-empty.
 */
package com.taobao.tao.purchase.ui.period;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.tao.purchase.res.PurchaseResources.Ids;
import com.taobao.tao.purchase.res.PurchaseResources.Layouts;
import com.taobao.tao.purchase.ui.PurchaseViewUtils;
import com.taobao.tao.purchase.ui.adapter.InstallmentPickerAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

public class InstallmentPopup extends BasePopup {
	private ListView listView;
	private TextView warningView;
	private View footerView;
	
	public InstallmentPopup(Context context) {
		super(context, Layouts.purchase_popup_window);
		listView = (ListView) contentView.findViewById(Ids.lv_list);
		bottomBar.setVisibility(View.GONE);
		footerView = View.inflate(context, Layouts.purchase_installment_footer_view,null);
		warningView = (TextView)footerView.findViewById(Ids.tv_warning);
		// The footer is added in the constructor, before show sets an adapter, which older
		// ListView versions require.
		listView.addFooterView(footerView);
	}

	@Override
	protected void initActionBar() {
		// 调取封装的actionbar辅助工具，传入标题
		View actionBar = PurchaseViewUtils.getSubPageActionBar(context,topBar, "分期购");
		if (actionBar != topBar) {
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			topBar.addView(actionBar, param);

		}
	}

	@Override
	public void show(View parent,Component co){
		InstallmentComponent installmentData = (InstallmentComponent) co;
		InstallmentPickerAdapter adapter = new InstallmentPickerAdapter(
				context, installmentData, popupWindow);
		listView.setAdapter(adapter);
		
		String warning = installmentData.getWarning();
		// TextUtils.isEmpty treats null and "" alike, so both hide the footer.
		if(!TextUtils.isEmpty(warning)){
		    warningView.setText(warning);
		    footerView.setVisibility(View.VISIBLE);
		}else{
		    footerView.setVisibility(View.GONE);
		}
		
		
		super.show(parent,co);
	}
	

}
