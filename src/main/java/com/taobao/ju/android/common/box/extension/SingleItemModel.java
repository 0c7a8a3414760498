/*
 * Group model whose children are ItemEntry objects. Each wraps one sub-model that BoxEngine
 * generates from the entry's "type" key and loads with an empty type string. A child gets null
 * when no model is generated or its load fails.
 */
package com.taobao.ju.android.common.box.extension;

import com.taobao.ju.android.common.box.engine.BaseGroupModel;
import com.taobao.ju.android.common.box.engine.BoxEngine;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.util.BoxDataUtil;

import java.util.Map;

public class SingleItemModel extends BaseGroupModel {
	
	@Override
	protected SubBoxEntry createItem(int id, Map dataMap) {
		return buildItem(id, dataMap);
	}
	
	protected 	ItemEntry buildItem(int id, Map dataMap){
		
		ItemEntry map = null;
		ItemEntry item = new ItemEntry();
		
		String type = BoxDataUtil.getStringFromMap(dataMap, "type");
		BoxModel subbox = BoxEngine.generateModel(type);
		if(subbox != null &&  subbox.load("", dataMap)) {
			item.model = subbox;
			map = item; 
		}
		return map;
	}
	
	public class ItemEntry extends SubBoxEntry{
		BoxModel model = null;
		
		/**
		 * Equality is delegated to the wrapped models.
		 */
		public  boolean equals(Object object){
			if(object instanceof ItemEntry
					&&((ItemEntry)object).model.equals(model)){
				return true;
			}
			return false;
		}
	}


}
