package com.taobao.aliadapter.interfaces;

import android.app.Application;

import com.taobao.aliadapter.IAliAdapter;

/**
 * App中Application
 */
public interface IAliApplication extends IAliAdapter {

	
	/**
	 * @return 获取当前系统的application消息
	 */
	Application getContainerApplication();
	
}
