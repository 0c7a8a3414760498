/*
 * Contract a page implements to host boxes. Box.update asks it for the layout at a position and
 * then calls update with the shown view. Box.resetBoxHandler uses registerBoxListener and
 * unregisterBoxListener to move a listener between handlers. The other methods expose context,
 * page information and an event sink for box events.
 */
package com.taobao.ju.android.common.box.engine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.box.extension.listener.IBoxListener;

import java.util.Map;
import java.util.Set;

public interface IBoxSysHandler {

	/**
	 * 获取页面名称
	 */
	@Deprecated
	public String getPageName();

	/**
	 * 获取页面ID
	 */
	@Deprecated
	public String getPageKey();

	/**
	 * 获取页面环境
	 */
	public String getLocation();

	/**
	 * 获取页面版本
	 */
	public String getVersion();

	/**
	 * 获取Context
	 */
	public Context getContext();

	/**
	 * 获取box所在位置的layout
	 */
	public ViewGroup getLayout(int position);

	/**
	 * 添加前是否先移除已有的子View
	 */
	public boolean removeChildrenBeforeAdd();

	/**
	 * box显示到layout后调用
	 */
	public void update(View view);

	/**
	 * 内容box事件通知
	 */
	public void onBoxSysEvent(Object obj, Map eventMap);

	/**
	 * 注册监听
	 */
	public void registerBoxListener(IBoxListener listener);

	/**
	 * 解除监听
	 */
	public void unregisterBoxListener(IBoxListener listener);
	
	/**
	 * 获取已经加入的监听器
	 */
	public Set<IBoxListener> getBoxListeners();
}
