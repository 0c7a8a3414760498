/*
 * Holds three boolean setting defaults: shake switch and traffic saving on, shortcut closing off.
 */
package com.taobao.ju.android.compat.activity.interfaces;

public interface SettingFragment {
	public final static boolean SETTING_DEFAULT_SHAKE_SWITCH = true;
	public final static boolean SETTING_DEFAULT_SAVE_TRAFFIC = true;
	public final static boolean CLOSE_SHORTCUT_DEFAULT_STATUS = false;
}
