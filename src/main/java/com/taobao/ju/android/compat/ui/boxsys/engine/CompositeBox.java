/*
 * Gives a box a list of child boxes. load empties that list before the base checks run, and
 * onDestroy destroys every child before dropping its own references, so tearing down a composite
 * cascades through its children.
 */
package com.taobao.ju.android.compat.ui.boxsys.engine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CompositeBox extends Box {

	// 子box列表
	public List<Box> subBoxList = new ArrayList<Box>();

	public CompositeBox() {
	}

	@Override
	public boolean load(Map map, double x, double y, double width,
			double height, IBoxSysHandler handler, BoxModel model) {

		subBoxList.clear();

		return super.load(map, x, y, width, height, handler, model);
	}

	@Override
	public void onDestroy() {
		// 子box销毁
		if(subBoxList != null) {
			Iterator<Box> iterator = subBoxList.iterator();
			while(iterator.hasNext()) {
				Box d = iterator.next();
				d.onDestroy();
			}
			subBoxList.clear();
		}
		super.onDestroy();
	}
}
