/*
 * A LinearLayout subclass that has only the context constructor, so it is built in code rather
 * than inflated from XML.
 */
package com.taobao.ju.android.compat.ui.boxsys.extension;

import android.content.Context;
import android.widget.LinearLayout;

public class ArrayLayout extends LinearLayout{

	public ArrayLayout(Context context) {
		super(context);
	}
}
