/*
 * Checks a description's optional "version" map, with numeric "min" and "max" entries, against
 * BoxSys.version. Absent entries pass, while an out-of-range value or any exception fails. For
 * example, version 500 with min 400 and max 450 returns false.
 */
package com.taobao.ju.android.common.box.engine;

import com.taobao.ju.android.common.box.util.BoxUtil;

import java.util.Map;

public class Version {

	static boolean verify(Map dic) {
		boolean flag = true;
		int localVersion = BoxSys.version ;

		try {
			// 总体检测
			Map versionMap = BoxUtil.getMapFromMap(dic, "version");
			if (versionMap != null) {
				// 最低版本号检测
				Number minNumber = BoxUtil
						.getNumberFromMap(versionMap, "min");
				if (minNumber != null) {
					int min = minNumber.intValue();
					if (localVersion < min) {
						return false;
					}
				}
				// 最高版本号检测
				Number maxNumber = BoxUtil
						.getNumberFromMap(versionMap, "max");

				if (maxNumber != null) {
					int max = maxNumber.intValue();
					if (localVersion > max) {
						flag = false;
					}
				}

			}

		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}
}
