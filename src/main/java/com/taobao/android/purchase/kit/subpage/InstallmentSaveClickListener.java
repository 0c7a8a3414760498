/*
 * Click handler for the installment page's save button. It asks the container to go back, then
 * copies the adapter's current selected numbers into the InstallmentPickerComponent. The choice
 * made on the page is therefore kept on the component.
 */
package com.taobao.android.purchase.kit.subpage;

import android.view.View;

import com.taobao.android.purchase.kit.subpage.adapter.InstallmentPickerAdapter;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

class InstallmentSaveClickListener implements View.OnClickListener {
	
	final InstallmentPage page;
	final InstallmentPickerComponent component;
	final InstallmentPickerAdapter adapter;
	
	InstallmentSaveClickListener(InstallmentPage page, InstallmentPickerComponent component, InstallmentPickerAdapter adapter){
		this.page = page;
		this.component = component;
		this.adapter = adapter;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		page.pageContainer.back(v);
		component.setSelectedNumList(adapter.getSelectedNumList());
	}

}
