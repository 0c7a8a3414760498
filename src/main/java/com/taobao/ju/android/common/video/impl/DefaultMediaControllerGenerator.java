/*
 * Inflates the video controller layout without attaching it, gathers its widgets and the play,
 * pause and fullscreen drawable ids into a ControllerViewHolder, and hides the fullscreen button
 * on two device models above set SDK levels. The caller gets the holder and adds parentLayout to
 * the view tree itself.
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

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.video.interf.ControllerViewHolder;
import com.taobao.ju.android.common.video.interf.IControllerGenerator;

public class DefaultMediaControllerGenerator implements IControllerGenerator{
	@Override
	public ControllerViewHolder generateMediaController(ViewGroup root) {
		// The root supplies both the context for inflation and the layout params used to inflate,
		// so there is nothing to build without it.
		if(root ==null){
			throw new IllegalArgumentException("DefaultControllerGenerator generateMediaController() root=null");
		}
		// attachToRoot is false, so the view comes back detached and
		// DefaultUIController.attachToParent adds it with its own bottom-anchored params.
		View controller = LayoutInflater.from(root.getContext()).inflate(R.layout.jhs_video_controller, root,false);
		ControllerViewHolder views = new ControllerViewHolder();
		views.parentLayout=controller;
		views.controllerLayout =controller.findViewById(R.id.jhs_video_controller_layout);
		views.pauseButton = (ImageView) controller.findViewById(R.id.jhs_video_controller_play_btn);
		views.currentTimeTv = (TextView)controller.findViewById(R.id.jhs_video_controller_current_time);
		views.totalTimeTv = (TextView)controller.findViewById(R.id.jhs_video_controller_total_time);
		views.seekBar = (SeekBar)controller.findViewById(R.id.jhs_video_controller_seekBar);
		views.fullScreenButton = (ImageView)controller.findViewById(R.id.jhs_video_controller_fullscreen);
		// The controller keeps these ids and swaps button images with them when play state or
		// fullscreen state changes.
		views.pauseResId = R.drawable.jhs_video_btn_pause_selector;
		views.startResId = R.drawable.jhs_video_btn_start_selector;
		views.fullscreenResId =R.drawable.jhs_video_fullscreen;
		views.unFullscreenResId =R.drawable.jhs_video_unfullscreen;
		// 在这些机型及系统版本上隐藏全屏按钮
		if ((TextUtils.equals(Build.MODEL, "m1 metal") && Build.VERSION.SDK_INT  > 21) ||
				 (TextUtils.equals(Build.MODEL, "MI 4LTE") && Build.VERSION.SDK_INT > 22)) {
			// GONE takes the button out of layout, but the holder still carries the reference, so
			// the UI controller still sets its listener.
			views.fullScreenButton.setVisibility(View.GONE);
		}
		return views;
	}
}
