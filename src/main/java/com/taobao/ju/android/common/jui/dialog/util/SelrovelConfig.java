package com.taobao.ju.android.common.jui.dialog.util;

/**
 * Key and secret read by SelrovelAPI when it registers and shares. Both fields are public and
 * mutable.
 */
public class SelrovelConfig {
	public static String sJuhuasuan = "YOUR_SELROVEL_APP_KEY";
	public static String sJuhuasuanS = "YOUR_SELROVEL_APP_SECRET";
}
