/*
 * A small floating view that animates floatViewInfo's image URL through AnimateHelper from
 * construction on; hide() also stops the animation. floatViewInfo must be non-null.
 */
package com.taobao.ju.android.common.floatview;

import android.content.Context;
import android.view.View;

public class FloatAnimateView extends FloatViewBase implements View.OnClickListener{

	public static final String TAG = "FloatAnimateView";
	private AnimateHelper mAnimateHelper;
	
	public FloatAnimateView(Context context, FloatViewInfo floatViewInfo, String pageName) {
		super(context, floatViewInfo, pageName);
		
		mAnimateHelper = new AnimateHelper(context, this, new FloatAnimateCallback(this));
		mAnimateHelper.start(floatViewInfo.imageUrl);
	}

	@Override
	public void hide() {
		super.hide();
		if (mAnimateHelper != null)
			mAnimateHelper.stop();
	}

}
