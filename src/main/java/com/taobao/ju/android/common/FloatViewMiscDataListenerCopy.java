/*
 * Listener for misc-data changes that passes only the MiscType on to the fragment's
 * tryShowFloatViewImmediately. The changed MiscData argument is ignored, so the fragment sees the
 * type alone.
 */
package com.taobao.ju.android.common;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

class FloatViewMiscDataListenerCopy implements MiscDataChangedListener {

	final JuFragment fragment;

	FloatViewMiscDataListenerCopy(JuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMiscDataChanged(MiscType type, MiscData data) {
		fragment.tryShowFloatViewImmediately(type);
	}
}
