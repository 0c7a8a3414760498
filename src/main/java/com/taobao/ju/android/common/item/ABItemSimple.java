/*
 * Uses BaseABItem unchanged, binding the layout, text and image views found by id in the Activity.
 */
package com.taobao.ju.android.common.item;

import android.app.Activity;

public class ABItemSimple extends BaseABItem<ABItemSimple> {

	public ABItemSimple(Activity activity, int layout, int text, int image) {
		super(activity, layout, text, image);
	}
}
