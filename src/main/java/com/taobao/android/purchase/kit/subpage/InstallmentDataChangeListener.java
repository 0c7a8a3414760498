/*
 * Connects the installment adapter's data-change callback to the page. On each change it first
 * refreshes the list rows through the adapter. It then recomputes the poundage and total-pay
 * labels from the adapter's selected numbers. It holds the views and component from the
 * InstallmentPage.bindViews call that created it, so each refresh writes into that binding's
 * labels.
 */
package com.taobao.android.purchase.kit.subpage;

import android.widget.TextView;

import com.taobao.android.purchase.kit.subpage.adapter.InstallmentPickerAdapter;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

class InstallmentDataChangeListener implements InstallmentPickerAdapter.DataChangeListener {
	
	final InstallmentPage page;
	final InstallmentPickerAdapter adapter;
	final TextView poundageView;
	final TextView totalPayView;
	final InstallmentPickerComponent component;
	
	InstallmentDataChangeListener(InstallmentPage page, InstallmentPickerAdapter adapter, TextView poundageView, TextView totalPayView, InstallmentPickerComponent component){
		this.page = page;
		this.adapter = adapter;
		this.poundageView = poundageView;
		this.totalPayView = totalPayView;
		this.component = component;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
		page.refreshTotalPrice(poundageView, totalPayView, component, adapter);
	}

}
