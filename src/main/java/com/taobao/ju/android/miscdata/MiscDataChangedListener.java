/*
 * Callback told when a misc data entry of a given type has been applied.
 */
package com.taobao.ju.android.miscdata;

import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

public interface MiscDataChangedListener {
	void onMiscDataChanged(MiscType type, MiscData miscData);
}
