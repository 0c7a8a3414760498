/*
 * Builds each child of an array box from a map: the map's "type" picks a model from BoxSys, which
 * is loaded from that same map and wrapped in a RelativeBoxModel.
 */
package com.taobao.ju.android.common.box.extension;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxSys;
import com.taobao.ju.android.common.box.engine.ListBoxModel;
import com.taobao.ju.android.common.box.util.BoxUtil;

import java.util.Map;

public class ArrayBoxModel extends ListBoxModel {

	/** 数组里的子盒子即为相对位置淡盒子，为了复用，在此处封装一个简单的RelativeBoxModel */
	public class RelativeBoxModel extends ListBoxModel.SubBoxModel {
		
		/**
		 * Stays null until createSubModel assigns a successfully loaded model.
		 */
		BoxModel model = null;					//子盒子

		@Override
		public boolean equals(Object o) {
			if(o instanceof RelativeBoxModel) {
				// Equality depends only on the wrapped child model.
				return ((RelativeBoxModel)o).model.equals(this.model);
			}
			return false;
		}
	}

	@Override
	protected RelativeBoxModel createSubModel(int index, Map m) {
		RelativeBoxModel irm = new RelativeBoxModel();
		
		String type = BoxUtil.getStringFromMap(m, "type");
		
		BoxModel model = BoxSys.generateModel(type);
		// No model exists for this type, so the entry yields null.
		if(model == null) {
			irm = null;
			return irm;
		}
		
		// A failed load also returns null, so callers see unknown types and unloadable data alike.
		if(!model.load("", m)) {
			irm = null;
			return irm;
		}
		irm.model = model;

		return irm;
	}
	
}
