/*
 * Holds one template's name, type, data key and default size. load fills these only if
 * VersionChecker accepts the map. A width or height that is absent or not a number stays 0, and
 * any exception makes load return false.
 */
package com.taobao.ju.android.compat.ui.boxsys.engine;

import java.util.Map;

/**
 * 
 * 存储盒子模板数据
 * 
 */
public class BoxModel {
	public String name = null;
	public String type = null;
	// 从哪个map来画
	public String map = null;
	public double width = 0;
	public double height = 0;

	public boolean load(String name, Map map) {
		try {
			// 必须在版本的内部才支持
			if (VersionChecker.isVersionValid(map)) {
				this.name = name;
				// box从哪个map提取属性使用
				this.map = BoxSys.getStringFromMap(map, "map");
				Number number = BoxSys.getNumberFromMap(map, "width");
				if (number != null) {
					width = number.doubleValue();
				}
				// 高度
				number = BoxSys.getNumberFromMap(map, "height");
				if (number != null) {
					height = number.doubleValue();
				}
			} else {
				return false;
			}
		} catch (Exception ex) {
			return false;
		}
		return true;
	}

}
