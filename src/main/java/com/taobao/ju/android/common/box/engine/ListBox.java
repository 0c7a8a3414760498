/*
 * A box that holds child boxes in subBoxList. Each load empties the list before delegating to
 * Box.load. onDestroy destroys every child, then clears the list before destroying itself.
 */
package com.taobao.ju.android.common.box.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * 组件Box
 * 
 */
public class ListBox extends Box {

	public List<Box> subBoxList = new ArrayList<Box>();

	@Override
	public boolean load(double locationLeft, double locationRight,
			double frameWidth, double frameHeight, IBoxSysHandler aHandler,
			BoxModel aModel) {
		//每次刷新 清空数据
		subBoxList.clear();
		return super.load(locationLeft, locationRight, frameWidth, frameHeight,
				aHandler, aModel);
	}

	@Override
	public void onDestroy() {
		if (subBoxList != null) {
			for (Box subBox : subBoxList) {
				subBox.onDestroy();
			}
			subBoxList.clear();
		}
		super.onDestroy();
	}
}
