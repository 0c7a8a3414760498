/*
 * Float view that plays a downloaded frame animation as its own background and calls show only
 * after the animation starts. Without info or an image URL it sets itself GONE and creates no
 * helper.
 */
package com.taobao.ju.android.common.floatview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class BigFloatAnimateView extends BigFloatViewBase implements View.OnClickListener{

	public static final String TAG = "BigFloatAnimateView";
	
	private AnimateHelper mAnimateHelper;
	
	public BigFloatAnimateView(Context context, BigFloatViewInfo info) {
		super(context, info);
		if (info == null || TextUtils.isEmpty(info.mImgUrl)) {
		    setVisibility(View.GONE);
            return;
        }		
		mAnimateHelper = new AnimateHelper(context, this, new AnimateHelper.Callback() {			
			@Override
			public void onSuccess() {
                show();
			}
			@Override
			public void onError(int code, String msg) {				
				
			}
		});
		mAnimateHelper.setImageUrl(info.mImgUrl);		
	}	
	
	@Override
	public void hide() {
	    super.hide();
		// The helper is null when the view is built without a URL, hence the check.
		if (mAnimateHelper != null) {
		    mAnimateHelper.destroy();
		}				
	}
}
