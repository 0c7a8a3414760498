/*
 * Parses one box description map into size, the data sub-map, tracking params and a background
 * colour. load fails without touching any field when the version check rejects the map, and it
 * returns false on any exception. equals compares name, type, size and bgColor but ignores dataMap
 * and trackParams.
 */
package com.taobao.ju.android.common.box.engine;

import com.taobao.ju.android.common.box.util.MapUtils;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.ju.track.server.JTrackParams;

import java.util.Map;

public class BoxModel {

	public String name, type = null;
	/**
	 * 固定宽度和高度
	 */
	public double width = 0.0, height = 0.0;
	/**
	 * boxData的data部分，(boxData.data)
	 */
	public Map<String, String> dataMap = null;

	public String bgColor = null;
	
	public JTrackParams trackParams = null;

	public boolean load(String boxEvent, Map boxData) {
		try {
			// 首先进行versionCheck
			boolean fit = BoxVersionChecker.isVersionSupported(boxData);
			if (!fit) {
				return false;
			}

			// A missing or unparsable width keeps the current value, which starts at 0.0; height
			// below works the same way.
			Number nWidth = MapUtils.getNumberFromMap(boxData, "width");
			if (nWidth != null) {
				this.width = nWidth.doubleValue();
			}

			Number nHeight = MapUtils.getNumberFromMap(boxData, "height");
			if (nHeight != null) {
				this.height = nHeight.doubleValue();
			}

			dataMap = MapUtils.getMapFromMap(boxData, "data");
			
			//获取bi统计字段
			this.trackParams = JTrackParams.create(MapUtils.getMapFromMap(dataMap, "trackParams"));
			
			this.bgColor = MapUtils.getStringFromMap(boxData, "bgColor");
			// A bare hex value such as "ff0000" becomes "#ff0000"; a null or empty value is left
			// as is.
			if(StringUtil.isNotEmpty(this.bgColor)){
				this.bgColor = "#"+this.bgColor;
			}
		} catch (Exception ex) {
			// Fields set before the exception keep their new values even though false is returned.
			return false;
		}
		return true;

	}

	public double getDouble(Map map, String key, double def) {
		// The value is cast straight to Number, so a numeric string throws ClassCastException
		// here, unlike MapUtils.getNumberFromMap; a null map throws NullPointerException.
		Number nv = (Number) map.get(key);
		if (nv != null) {
			return nv.doubleValue();
		}
		return def;
	}

	// hashCode没有做
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof BoxModel))
			return false;

		BoxModel boxModel = (BoxModel) obj;
		boolean b = equals(this.name, boxModel.name) && equals(this.type, boxModel.type);
		if (b) {
			b = width == boxModel.width && height == boxModel.height;
		}
		if (b) {
			b = equals(this.bgColor, boxModel.bgColor);
		}
		return b;
	}

	/**
	 * Null-safe equality: two nulls are equal, and a null and a non-null are not.
	 */
	public static boolean equals(Object oa, Object ob) {
		if (oa == null) {
			return ob == null;
		} else {
			return oa.equals(ob);
		}
	}
}
