package com.taobao.ju.android.compat.ui.boxsys.engine;

import java.util.Map;

/**
 * 版本校验工具
 * 
 */
public class VersionChecker {

	/**
	 * Bounds are checked only when a "version" map is present. min and max are read from that
	 * map and both are inclusive, so version 100 passes with min 100 and max 100.
	 */
	static boolean isVersionValid(Map json) {
		boolean valid = true;

		int version = BoxSys.version;

		try {
			// 核对版本
			Map mapVersion = BoxSys.getMapFromMap(json, "version");
			if (mapVersion != null) {
				// 版本下限，可以与它相等
				Number min = BoxSys.getNumberFromMap(mapVersion, "min");
				if (min != null && min.intValue() > version) {
					valid = false;
				} else {
					Number max = BoxSys.getNumberFromMap(mapVersion, "max");
					if (max != null && max.intValue() < version) {
						valid = false;
					}
				}
			}
		} catch (Exception ex) {
			valid = false;
		}
		return valid;
	}
}
