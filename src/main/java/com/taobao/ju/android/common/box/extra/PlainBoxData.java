/*
 * Box model with no fields of its own; loading is left to BoxModel.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

public class PlainBoxData extends BoxModel {
	@Override
	public boolean load(String boxId, Map dataMap) {
		return super.load(boxId, dataMap);
	}
}
