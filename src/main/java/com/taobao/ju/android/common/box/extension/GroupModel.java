/*
 * Group box model that reads a background image and an extend mode, then builds each child as a
 * PositionedItem. Each child holds a sub-model generated by BoxEngine from its type and a
 * four-number position. A child yields null if its type has no model, its model fails to load, or
 * its position is missing, not four long, or holds a non-number.
 */
package com.taobao.ju.android.common.box.extension;

import com.taobao.ju.android.common.box.engine.BaseGroupModel;
import com.taobao.ju.android.common.box.engine.BoxEngine;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.EBoxExtend;
import com.taobao.ju.android.common.box.util.BoxDataUtil;

import java.util.List;
import java.util.Map;

public class GroupModel extends BaseGroupModel {
	protected String bgImage;
	protected EBoxExtend extend;
	
	public boolean load(String type, Map map) {
		
		// Fields are only set after the base load succeeds; on failure they keep earlier values.
		boolean result = super.load(type, map);
		
		if (!result) return false;
		
		// group
		bgImage = BoxDataUtil.getStringFromMap(map, "bgImage");

		// extend
		extend = EBoxExtend.ExtendHeight;
		// ExtendHeight is the default for both a missing key and an unknown value, so "diagonal"
		// stays ExtendHeight. Matching ignores case, so "WIDTH" gives ExtendWidth.
		String extendType = BoxDataUtil.getStringFromMap(map, "extend");
		if (extendType != null){
			if (extendType.equalsIgnoreCase("none")) {
				extend = EBoxExtend.ExtendNone;
			} else if (extendType.equalsIgnoreCase("width")) {
				extend = EBoxExtend.ExtendWidth;
			} else if (extendType.equalsIgnoreCase("height")) {
				extend = EBoxExtend.ExtendHeight;
			} else if (extendType.equalsIgnoreCase("both")) {
				extend = EBoxExtend.ExtendBoth;
			}
		}
		return true;
	}
	
	@Override
	protected SubBoxEntry createItem(int id, Map dataMap) {
		return buildItem(id, dataMap);
	}
	
	protected PositionedItem buildItem(int id, Map dataMap) {
		
		PositionedItem map = null;
		
		PositionedItem item = new PositionedItem();
			
			// A child without a "type" key is treated as a button.
			String type = BoxDataUtil.getStringFromMap(dataMap, "type", "button");
			
			BoxModel subbox = BoxEngine.generateModel(type);
			
			if (subbox == null) return null;
			
			if(!subbox.load("temp",dataMap)) return null;
			
			item.model = subbox;
			
			// The position is read in the order x, y, width, height, so [0, 0.5, 1, 0.5] gives
			// x=0, y=0.5, width=1, height=0.5.
			List posList = BoxDataUtil.getListFromMap(dataMap, "position");
			if(posList == null) return null;
			//pos is a number array.
			if(posList.size() !=  4) return null;
			Object obj = posList.get(0);
			if(obj == null || !(obj instanceof Number)) return null;
			
			item.x = ((Number)obj).doubleValue();
			obj = posList.get(1);
			if(obj == null || !(obj instanceof Number)) return null;
			
			item.y = ((Number)obj).doubleValue();
			obj = posList.get(2);
			if(obj == null || !(obj instanceof Number)) return null;
			
			item.width = ((Number)obj).doubleValue();
			obj = posList.get(3);
			if(obj == null || !(obj instanceof Number)) return null;
			
			item.height = ((Number)obj).doubleValue();
			
			map = item;
		return map;
	}
	
	public class PositionedItem extends SubBoxEntry{
		double x,y,width,height;
		BoxModel model;
		
		/**
		 * Only the four geometry values are compared, so two items at the same rectangle with
		 * different models are equal.
		 */
		public  boolean equals(Object object){
			PositionedItem obj;
			if(object instanceof PositionedItem){
				obj = (PositionedItem)object;
				return x == obj.x 
						&& y == obj.y
								&& width == obj.width 
										&&  height == obj.height; 
			}
			return false;
		}
	}
}
