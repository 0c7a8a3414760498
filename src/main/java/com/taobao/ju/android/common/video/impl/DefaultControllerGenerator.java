/*
 * Builds the default playback controller by inflating a layout resource under the given root and
 * collecting its views and button icon drawable ids into a ControllerViewHolder. The view is
 * returned detached, so the caller decides where it is added. The fullscreen button is hidden on
 * two device models above certain SDK levels.
 */
package com.taobao.ju.android.common.video.impl;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.video.interf.ControllerViewHolder;
import com.taobao.ju.android.common.video.interf.IControllerGenerator;

public class DefaultControllerGenerator implements IControllerGenerator {
	
	@Override
	public ControllerViewHolder generateMediaController(ViewGroup root) {
		// A null root has no context to inflate from, so it is rejected up front.
		if (root == null) {
			throw new IllegalArgumentException("DefaultControllerGenerator generateMediaController() root=null");
		}
		LayoutInflater inflater = LayoutInflater.from(root.getContext());
		// Passing root with attachToRoot false gives the inflated view the root's layout params
		// without adding it to root.
		View parent = inflater.inflate(R.layout.jhs_video_controller, root, false);
		ControllerViewHolder holder = new ControllerViewHolder();
		holder.parentLayout = parent;
		holder.controllerLayout = parent.findViewById(R.id.jhs_video_controller_layout);
		// Each cast assumes the layout declares these ids with these widget types; a mismatch
		// throws ClassCastException.
		holder.pauseButton = (ImageView) parent.findViewById(R.id.jhs_video_controller_play_btn);
		holder.currentTimeTv = (TextView) parent.findViewById(R.id.jhs_video_controller_current_time);
		holder.totalTimeTv = (TextView) parent.findViewById(R.id.jhs_video_controller_total_time);
		holder.seekBar = (SeekBar) parent.findViewById(R.id.jhs_video_controller_seekBar);
		holder.fullScreenButton = (ImageView) parent.findViewById(R.id.jhs_video_controller_fullscreen);
		holder.pauseResId = R.drawable.jhs_video_btn_pause_selector;
		holder.startResId = R.drawable.jhs_video_btn_start_selector;
		holder.fullscreenResId = R.drawable.jhs_video_fullscreen;
		holder.unFullscreenResId = R.drawable.jhs_video_unfullscreen;
		/**
		 * 由于一些手机(主要像小米等)在用系统播放器播放视频时，全屏播放系统播放器自动会出现全屏控制块，所以需要屏蔽视频控制块的全屏按钮
		 */
		if (TextUtils.equals(Build.MODEL, "m1 metal") && Build.VERSION.SDK_INT > 21) {
			// SDK above 21 means 22 and up; the second model is matched only above 22.
			holder.fullScreenButton.setVisibility(View.GONE);
		} else if (TextUtils.equals(Build.MODEL, "MI 4LTE") && Build.VERSION.SDK_INT > 22) {
			holder.fullScreenButton.setVisibility(View.GONE);
		}
		return holder;
	}
}
