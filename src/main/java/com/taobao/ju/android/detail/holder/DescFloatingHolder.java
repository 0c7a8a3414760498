/*
 * Owns a floating overlay, inflated in the constructor, holding a video area that starts hidden
 * and a close image; callers fetch these views and toggle them. updateVideoAreaSize fixes the
 * video area at 40% of screen width and derives its height from the video's aspect ratio,
 * remembering the result so clone can give a fresh overlay the same size.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.R;

/**
 * 详情图底部悬浮层
 */

public class DescFloatingHolder {
	
	private Context context;
	
	private FrameLayout videoArea; //只有设置了视频才会显示
	
	/**
	 * Holds the scaled size last applied, not the raw video size; it stays zero until
	 * updateVideoAreaSize is called.
	 */
	private float videoWidth;
	
	private float videoHeight;
	
	private ImageView closeArea; //点X关闭
	
	private LinearLayout floatingView;
	
	public DescFloatingHolder(Context context) {
		this.context = context;
		
		floatingView = (LinearLayout) View.inflate(context,	R.layout.jhs_detail_desc_floating_view, null);
		
		videoArea = (FrameLayout) floatingView.findViewById(R.id.flVideoArea);
		videoArea.setVisibility(View.GONE);
		
		closeArea = (ImageView) floatingView.findViewById(R.id.btnCloseArea);
	}
	
	/**
	 * 更新视频的尺寸
	 */
	public void updateVideoAreaSize(float videoWidth, float videoHeight){
		// Only the ratio of the arguments is used. Example: screen width 1080 gives width 432, and
		// a 1920 by 1080 video gives height 1080 / 1920 * 432 = 243.
		int width = (int) (CommonUtils.screen_width * 0.4); 
		float height = videoHeight / videoWidth * width;
		
		this.videoWidth = width;
		this.videoHeight = height;
		
		ViewGroup.LayoutParams params = videoArea.getLayoutParams();
		params.width = (int) this.videoWidth;
		params.height = (int) this.videoHeight;
		videoArea.setLayoutParams(params);
	}
	
	public View getVideoArea(){
		return videoArea;
	}
	
	public View getCloseArea(){
		return closeArea;
	}
	
	public void showVideoArea(){
		videoArea.setVisibility(View.VISIBLE);
	}
	
	public void hideVideoArea(){
		videoArea.setVisibility(View.GONE);
	}
	
	@Override
	public DescFloatingHolder clone(){
		DescFloatingHolder holder = new DescFloatingHolder(context);
		// The copy gets a newly inflated overlay with its video area hidden. Re-applying the
		// stored scaled size reproduces it, since width is recomputed from the screen and height
		// keeps the same ratio.
		if(this.videoWidth > 0 && this.videoHeight > 0){
			holder.updateVideoAreaSize(videoWidth, videoHeight);
		}
		
		return holder;
	}

	public void hide(){
		floatingView.setVisibility(View.GONE);
	}
	
	public void show(){
		floatingView.setVisibility(View.VISIBLE);
	}
	
	public View getView(){
		return floatingView;
	}
}
