package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.Map;

/**
 * Applies paramMap to the locally cached data for t.
 */
public interface IMiscDataUpdater {
	/**
	 * update local cached data
	 * @param t			the key item
	 * @param paramMap	updated data
	 */
	void update(MiscType t, Map<String, Object> paramMap);

}
