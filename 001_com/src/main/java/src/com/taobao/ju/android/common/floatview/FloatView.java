/*
 * A small floating view that shows floatViewInfo's picture as a static image, set once in the
 * constructor.
 */
package com.taobao.ju.android.common.floatview;

import android.content.Context;
import android.view.View;

public class FloatView extends FloatViewBase implements View.OnClickListener{
	
	public FloatView(Context context, FloatViewInfo floatViewInfo, String pageName) {
		super(context, floatViewInfo, pageName);

		setImageUrl(floatViewInfo.imageUrl);

	}
	
}
