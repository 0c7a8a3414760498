/*
 * Wraps a DWInstance video player in a FrameLayout. The setters only write into a
 * DWInstance.Builder made at construction. start() builds the instance through create(), adds its
 * view to this layout and starts playback. Settings must be in place before create() runs, because
 * later setter calls reach only the builder and not the instance already built. The playback and
 * query methods delegate to mDWInstance, which stays null until create() has run. destroy() drops
 * the adapter fields and destroys the instance.
 */
package com.taobao.ju.android.common.dwvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.DWNetworkAdapter;
import com.taobao.avplayer.DefaultUserTrackAdapter;
import com.taobao.avplayer.IDWUserTrackAdapter;
import com.taobao.avplayer.common.IDWEventAdapter;
import com.taobao.avplayer.common.IDWImageAdapter;
import com.taobao.avplayer.common.IDWNetworkAdapter;
import com.taobao.weex.WXEnvironment;

import java.util.HashMap;

public class JuDWVideoPlayer extends FrameLayout {
	/**
	 * Created in init() from every constructor, so the setters can be called as soon as the view
	 * exists.
	 */
	private DWInstance.Builder mBuilder;
	DWInstance mDWInstance;
	private IDWNetworkAdapter mIDWNetworkAdapter;
	private IDWUserTrackAdapter mIDWUserTrackAdapter;
	private IDWImageAdapter mIDWImageAdapter;
	private IDWEventAdapter mIDWEventAdapter;
	private Context mConext;

	public JuDWVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mConext = context;
		init();
	}

	public JuDWVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mConext = context;
		init();
	}

	public JuDWVideoPlayer(Context context) {
		super(context);
		this.mConext = context;
		init();
	}

	private void init() {
		mBuilder = new DWInstance.Builder(mConext);
	}

	public void setVideoUrl(String videoUrl) {
		mBuilder.setVideoUrl(videoUrl);
	}

	public void setInteractiveId(long interactiveId) {
		mBuilder.setInteractiveId(interactiveId);
	}

	public void setUserId(long userId) {
		mBuilder.setUserId(userId);
	}

	public void setWidth(int width) {
		mBuilder.setWidth(width);
	}

	public void setHeight(int height) {
		mBuilder.setHeight(height);
	}

	public void setFrom(String from) {
		mBuilder.setFrom(from);
	}

	public void setVideoMode(int videoMode) {
		mBuilder.setVideoMode(videoMode);
	}

	public void setPortrait(boolean isPortrait) {
		mBuilder.setPortrait(isPortrait);
	}

	public void setUTParams(HashMap<String, String> utParams) {
		mBuilder.setUTParams(utParams);
	}

	/**
	 * The view is added to this layout before the instance is started. Each call makes a new
	 * instance through create().
	 */
	public void start() {
		create();
		addView(mDWInstance.getView());
		mDWInstance.start();
	}

	public void create() {
		// 初始化各项适配器
		mIDWNetworkAdapter = new DWNetworkAdapter();
		mIDWUserTrackAdapter = new DefaultUserTrackAdapter();
		mIDWImageAdapter = new JuDWImageAdapter();
		mIDWEventAdapter = new JuDWEventAdapter();
		// 传入自定义的各项适配器
		mBuilder.setIDWNetworkAdapter(mIDWNetworkAdapter);
		mBuilder.setIDWUserTrackAdapter(mIDWUserTrackAdapter);
		mBuilder.setDWEventAdapter(mIDWEventAdapter);
		mBuilder.setDWImageAdapter(mIDWImageAdapter);
		mDWInstance = mBuilder.create(); // 创建实例
		// This is a static field on DWInstance, so the Weex support value is shared by all
		// instances, not just this one.
		DWInstance.sIsSupportWeex=WXEnvironment.isSupport();
		// 设置生命周期监听
		mDWInstance.registerLifecycleListener(new DWLifecycleListener(this));
	}
	
	/**
	 * Like the delegating methods below, this dereferences mDWInstance and so needs create() or
	 * start() to have run first.
	 */
	public void startWithoutInteractive() {
		mDWInstance.startWithoutInteractive();
	}
	
	public void playVideo() {
		mDWInstance.playVideo();
	}

	public void pauseVideo() {
		mDWInstance.pauseVideo();
	}

	public void restartVideo() {
		mDWInstance.restartVideo();
	}

	public ViewGroup getView() {
		return mDWInstance.getView();
	}

	public boolean getFullScreen() {
		return mDWInstance.getFullScreen();
	}

	public long getUserId() {
		return mDWInstance.getUserId();
	}

	public String getFrom() {
		return mDWInstance.getFrom();
	}

	/**
	 * Clears the adapter fields first and destroys the instance last. mDWInstance and mBuilder
	 * keep their references.
	 */
	public void destroy() {
		mIDWNetworkAdapter = null;
		mIDWUserTrackAdapter = null;
		mIDWImageAdapter = null;
		mIDWEventAdapter = null;
		mDWInstance.destroy();
	}
}
