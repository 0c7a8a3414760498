/*
 * Extends a template with a "blocks" list and hands each visible block map to createSubBox. The
 * base createSubBox returns null, so only an overriding subclass fills subBoxModelList; without a
 * "blocks" list the template is rejected.
 */
package com.taobao.ju.android.compat.ui.boxsys.engine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 复合box的数据模板,里面包含多个子box模板
 * 
 */
public class CompositeBoxModel extends BoxModel {
	
	private final String hiddenKey = "hidden";
	private final String trueValue = "true";

	public class BlockModel {
	}

	public List<BlockModel> subBoxModelList = new ArrayList<BlockModel>();

	public CompositeBoxModel() {
	}

	@Override
	public boolean load(String name, Map map) {
		if (super.load(name, map) == false) {
			return false;
		}
		try {
			List boxes = BoxSys.getListFromMap(map, "blocks");
			if (boxes == null) {
				return false;
			}

			Iterator<Map> iterator = boxes.iterator();
			int index = 0;
			while (iterator.hasNext()) {
				Map m = iterator.next();
				// The iterator casts each element to Map, so a non-map element throws and load
				// returns false; this test only skips nulls.
				if(m instanceof Map) {

					// Hidden blocks do not use up an index: for blocks [a, hidden b, c], a gets
					// index 0 and c gets index 1.
					if(trueValue.equals(m.get(hiddenKey))){
						String s = m.get("name") + " is hidden";
						continue;
					}
					BlockModel blockModel = createSubBox(index, m);
					if (blockModel != null) {
						subBoxModelList.add(blockModel);
					}
					index++;
				}
			}

		} catch (Exception ex) {
			return false;
		}
		return true;
	}

	protected BlockModel createSubBox(int index, Map map) {
		// 由子类覆盖
		return null;
	}
}
