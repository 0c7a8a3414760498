/*
 * Builds the video block of the item description. The block is a full-width RelativeLayout whose
 * height follows a size ratio, with a thumbnail background, a centred play icon, and a click
 * listener that posts a play event. c(...) hands the model to createVideoView, and a(...) returns
 * what shouldShowVideo decides.
 */
package com.taobao.ju.android.detail.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.a_2;
import com.taobao.android.detail.sdk.vmodel.desc.q;
import com.taobao.ju.android.detail.R;

/**
 * 视频描述的ViewHolder
 */
public class VideoDescHolder extends com.taobao.android.detail.kit.view.holder.desc.d {
	
	/**
	 * Kept in a field because VideoClickListener puts it into the play event.
	 */
	RelativeLayout videoLayout;

	public VideoDescHolder(Activity activity) {
		super(activity);
	}

	@Override
	protected View c(final com.taobao.android.detail.sdk.vmodel.desc.d d) {
		return createVideoView((q) d);
	}
	/**
	 * @description 创建视频区view
	 */
	protected View createVideoView(q information) {
		// A null model, or video support being off, gives null and builds no view.
		if(information==null)
			return null;
		if (!a_2.isSupportVideo()) {
			return null;
		}
		final q model = information;
		if (!TextUtils.isEmpty(information.videoUrl)) {
			// The block spans the full screen width, and its height is that width times this
			// ratio, cut to whole pixels.
			float ratio = information.height / ((q) f_2).width;
			int width = com.taobao.android.detail.protocol.utils.CommonUtils.screen_width;
			int height = (int) (com.taobao.android.detail.protocol.utils.CommonUtils.screen_width * ratio);

			videoLayout = new RelativeLayout(a_3);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
			videoLayout.setLayoutParams(params);
			AliImageView bg = new AliImageView(a_3);
			bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			videoLayout.addView(bg, layoutParams);
			// The thumbnail is only requested when one is present, at the block's pixel size; the
			// black background shows behind it or in its place.
			if (!TextUtils.isEmpty(model.thumbnail)) {
				loadImage(bg, model.thumbnail, new com.taobao.android.detail.protocol.adapter.a.b(width, height), null, null);
			}
			bg.setBackgroundColor(com.taobao.android.detail.sdk.utils.a_2.parseColor("#000000"));

			playIcon = new ImageView(a_3);
			playIcon.setImageResource(R.drawable.detail_video_play);
			// The play icon is 48 dp square: screen density times 48, e.g. 144 px at density 3.
			RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams((int)(com.taobao.android.detail.protocol.utils.CommonUtils.screen_density * 48), (int)(com.taobao.android.detail.protocol.utils.CommonUtils.screen_density * 48));
			ll.addRule(RelativeLayout.CENTER_IN_PARENT);
			videoLayout.addView(playIcon, ll);
			// The listener captures this model, so each built layout plays the video it was built
			// from.
			videoLayout.setOnClickListener(new VideoClickListener(this, model));
			videoLayout.setContentDescription("视频");
		}
		// Without a video url the previously created layout (if any) is returned
		return videoLayout;
	}

	@Override
	protected void b(com.taobao.android.detail.sdk.vmodel.desc.d data2) {

	}

	/**
	 * @description 是否显示视频描述
	 */
	protected boolean shouldShowVideo(q geneModel) {
		return false;
	}
	
	@Override
	protected boolean a(com.taobao.android.detail.sdk.vmodel.desc.d d) {
		return shouldShowVideo((q) d);
	}

	private ImageView playIcon;
}
