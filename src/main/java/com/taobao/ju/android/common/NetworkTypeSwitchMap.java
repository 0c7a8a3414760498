/*
 * Holds a table mapping NetworkUtil.NetworkType ordinals to fixed case numbers 1 through 6, filled
 * once when the class loads, so a switch can index it by a type's ordinal and keep working if the
 * enum's constants are reordered.
 */
package com.taobao.ju.android.common;

import com.taobao.ju.android.common.util.NetworkUtil;

// Maps NetworkType ordinals to switch case indices.
class NetworkTypeSwitchMap {

	/**
	 * Sized by the enum's current constant count; any ordinal not assigned below stays 0, which
	 * matches no case.
	 */
	static final int[] $SwitchMap$com$taobao$ju$android$common$util$NetworkUtil$NetworkType = new int[NetworkUtil.NetworkType.values().length];

	static {
		// Each entry is set in its own try so that, if a constant no longer exists, the
		// NoSuchFieldError is swallowed and the remaining entries are still filled.
		try {
			$SwitchMap$com$taobao$ju$android$common$util$NetworkUtil$NetworkType[NetworkUtil.NetworkType.NETWORK_2G.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$taobao$ju$android$common$util$NetworkUtil$NetworkType[NetworkUtil.NetworkType.NETWORK_3G.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$taobao$ju$android$common$util$NetworkUtil$NetworkType[NetworkUtil.NetworkType.NETWORK_4G.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$taobao$ju$android$common$util$NetworkUtil$NetworkType[NetworkUtil.NetworkType.NETWORK_WIFI.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$taobao$ju$android$common$util$NetworkUtil$NetworkType[NetworkUtil.NetworkType.NETWORK_NONE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$taobao$ju$android$common$util$NetworkUtil$NetworkType[NetworkUtil.NetworkType.NETWORK_UNKNOWN.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
	}

}
