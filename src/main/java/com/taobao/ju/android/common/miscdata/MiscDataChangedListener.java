/*
 * Single-method callback that receives a MiscType together with its MiscData.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

/**
 * 杂项数据变更监听接口
 */
public interface MiscDataChangedListener {
	
	void onMiscDataChanged(MiscType t,MiscData data);
}
