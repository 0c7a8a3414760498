/*
 * Callback interface whose single method, onBetterLocation, hands a listener a new Location.
 */
package com.taobao.ju.android.common.locate;

import android.location.Location;

import com.taobao.verify.Verifier;

/**
 * 定位监听
 */

public interface LocatorListener {
	@SuppressWarnings("unused")
	static final Class<?> _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	/**
	 * 获取到新的位置
	 * @param newLocation
	 */
	public void onBetterLocation(Location newLocation);
}
