/*
 * Builds a tappable video cover for a product description list. getView checks the model and the
 * global video switch, then creates a RelativeLayout as wide as the screen, with the thumbnail
 * behind a centred play icon. A tap packs the model's position, URLs, size, tracking ids and the
 * container into a VideoPlayEvent and posts it through EventCenter, so playback is left to
 * whatever handles that event. The DescViewModel overrides cast to NBVideoModel and forward to the
 * typed overloads, and fillData stays empty because all content is set while the view is built.
 */
package com.taobao.ju.android.detail.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.VideoPlayEvent;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.NBVideoModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.R;

/**
 * Description block that shows a video cover filling the width, with a play button in the centre.
 * Tapping anywhere on it posts a VideoPlayEvent instead of playing inline.
 */
public class VideoViewHolder extends DescViewHolder {

	public RelativeLayout mContainer;
	private ImageView btnPlay;

	public VideoViewHolder(Activity context) {
		super(context);
	}
	
	/**
	 * Always returns false, so this check never marks a video model invalid; the null, switch and
	 * URL checks in getView decide whether anything is shown.
	 */
	protected boolean isInValid(final NBVideoModel viewModel) {
		return false;
	}
	
	protected View getView(final NBVideoModel viewModel) {
		if (viewModel == null){
			return null;
		}
		
		if(!DetailAdapterManager.supportVideo){//if not supported in protocol
			return null;
		}
		
		// With an empty videoUrl nothing is built and the method returns the current mContainer
		// field, which is null unless an earlier call on this holder created one.
		if (! TextUtils.isEmpty(viewModel.videoUrl)) {
        	// The height follows the model's height-to-width ratio applied to the full screen
        	// width, so the cover keeps its proportions on any screen size.
        	float imgRatio = viewModel.height / ((NBVideoModel) mViewModel).width;
			int imgWidth = CommonUtils.screen_width;
            int imgHeight = (int)(CommonUtils.screen_width * imgRatio);
            mContainer = new RelativeLayout(mContext);
            // The width fills the list row and only the computed height is fixed.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, imgHeight);
            mContainer.setLayoutParams(layoutParams);
            AliImageView imgVideoFront = new AliImageView(mContext);
            imgVideoFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams imgVideoFrontParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mContainer.addView(imgVideoFront, imgVideoFrontParams);
            
             if (! TextUtils.isEmpty(viewModel.thumbnail)) {
                 loadImage(imgVideoFront, viewModel.thumbnail,
 						new ImageSize(imgWidth, imgHeight), null, (ImageLoadingOptions) null);
            }
            
            // Black fills the area while the thumbnail is missing or still loading.
            imgVideoFront.setBackgroundColor(ColorUtils.parseColor("#000000"));
            btnPlay = new ImageView(mContext);
            btnPlay.setImageResource(R.drawable.detail_video_play);
            // The play icon is 48 density-independent pixels square; at a screen_density of 3.0
            // that is 144 by 144 pixels.
            RelativeLayout.LayoutParams btnPlayParams = new RelativeLayout.LayoutParams((int)(48 * CommonUtils.screen_density), (int)(48 * CommonUtils.screen_density));
            btnPlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mContainer.addView(btnPlay, btnPlayParams);
            
           
            
            mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// The event is built at tap time and carries the container view itself along
                	// with the model's width and height.
                	VideoPlayEvent playVideoEvent = new VideoPlayEvent(viewModel.position, viewModel.videoUrl, viewModel.thumbnail,
							mContainer, viewModel.width, viewModel.height);
                    playVideoEvent.setScm(viewModel.scm);
                    playVideoEvent.setSpm(((NBVideoModel) mViewModel).spm);
                    playVideoEvent.setAutoWifi(false);
                    playVideoEvent.setVideoId(viewModel.videoId);

					EventCenter.post(mContext, playVideoEvent);
                }
            });

            mContainer.setContentDescription("视频");
        }
		
		return mContainer;
	}

	@Override
	protected void fillData(DescViewModel data) {

	}

	@Override
	protected View getView(DescViewModel viewModel) {
		// A DescViewModel that is not an NBVideoModel throws ClassCastException here; the same
		// holds for isInValid below.
		return getView((NBVideoModel) viewModel);
	}

	@Override
	protected boolean isInValid(DescViewModel viewModel) {
		return isInValid((NBVideoModel) viewModel);
	}
}
