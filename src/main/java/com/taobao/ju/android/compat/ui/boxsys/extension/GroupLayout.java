/*
 * A RelativeLayout subclass that has only the context constructor, so it is built in code.
 */
package com.taobao.ju.android.compat.ui.boxsys.extension;

import android.content.Context;
import android.widget.RelativeLayout;

public class GroupLayout extends RelativeLayout{

	public GroupLayout(Context context) {
		super(context);
	}
	
}
