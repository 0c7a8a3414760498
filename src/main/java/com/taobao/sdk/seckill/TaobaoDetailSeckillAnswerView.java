/*
 * Concrete answer view that passes image loading to a pluggable SeckillImageLoader and installs
 * FinishOnResultHandler as its message callback at construction. initData also stores the
 * Activity, and onDestroy releases the loader; the other lifecycle hooks do nothing.
 */
package com.taobao.sdk.seckill;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.sdk.seckill.bean.SeckillQstBean;

public class TaobaoDetailSeckillAnswerView extends DetailSecKillAnswerView {
	Activity mActivity;
	private SeckillImageLoader mSeckillImageLoader;
	public TaobaoDetailSeckillAnswerView(Context context) {
		this(context, null);
	}

	public TaobaoDetailSeckillAnswerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TaobaoDetailSeckillAnswerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setSeckillMessageHandler(new FinishOnResultHandler(this));
	}

	public void initData(Activity mActivity, SeckillQstBean seckillQstBean) {
		this.mActivity = mActivity;
		super.initData(seckillQstBean);
	} 
	
	public void setSeckillImageLoader(SeckillImageLoader seckillImageLoader) {
		this.mSeckillImageLoader = seckillImageLoader;
	} 

	@Override
	public void loadImageDrawable(String imgUrl, ImageView imageView) {
		// Images load only during initData or the first layout, so the loader must be set before
		// then or the question image stays empty.
		if ( imgUrl != null && mSeckillImageLoader != null ) {
			mSeckillImageLoader.loadImage(imgUrl, imageView);
		}
	}

	public void onStop() {
		
	}
	public void onPause() {
		
	}
	public void onResume() {
		
	}
	public void onDestroy() {
		if ( mSeckillImageLoader != null ) {
			mSeckillImageLoader.release();
		}
	}
}
