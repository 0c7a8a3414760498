/*
 * Plain holder pairing a text with an action type.
 */
package com.alipay.android.app.flybird.ui.data;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

public class ActionInfo {
	public String text;
	public FlybirdActionType action;
}
