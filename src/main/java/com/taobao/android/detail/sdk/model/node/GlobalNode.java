/*
 * Holds one mutable static ttid string, shared process-wide, starting empty.
 */
package com.taobao.android.detail.sdk.model.node;

public class GlobalNode {
	public static String ttid = "";
}
