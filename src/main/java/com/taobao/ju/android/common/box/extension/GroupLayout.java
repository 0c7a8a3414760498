/*
 * A RelativeLayout subclass that adds only the Context constructor.
 */
package com.taobao.ju.android.common.box.extension;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 层叠相对布局
 */
public class GroupLayout extends RelativeLayout {

	public GroupLayout(Context context) {
		super(context);
	}
}
