/*
 * Interface for a view that receives a list of AddressMO objects and shows or hides progress.
 */
package com.taobao.ju.android.address.view;

import com.taobao.ju.android.address.model.AddressMO;

import java.util.List;

public interface IAddressListView {
	
	public void bindViews(List<AddressMO> list);

	public void visibleProgress();
	
	public void invisibleProgress();
	
}
