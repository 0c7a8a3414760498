/*
 * Measures one engine load by listening to the engine's state callbacks. The constructor stamps
 * the load start. Each protocol request, parse and soft-render start records the time and used
 * memory, and the matching finish stores the difference. loadFinish runs on soft-render finish or
 * on an exception: it copies the render type, view depth and count, and the lazy-load and
 * component-pool flags from the engine, derives totals, prints the summary in debuggable builds
 * and passes it to the engine's user-track adapter. The hardware render, async render, create and
 * destroy callbacks record nothing.
 */
package com.taobao.weapp;

import android.view.View;

import com.taobao.weapp.protocol.WeAppProtocolParser;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.LogUtils;

/**
 * 性能统计类
 */
public class WeAppPerformanceManager implements WeAppAllStateListener {

	protected WeAppEngine mEngine;
	protected WeAppPerformance mPerformance;
	
	public WeAppPerformanceManager(WeAppEngine engine){
		mEngine = engine;
		mPerformance = new WeAppPerformance();
		mPerformance.loadStartTime = System.currentTimeMillis();
		mPerformance.loadStartMemory = getmem_USED();
	}

	@Override
	public void onCreate(WeAppEngine engine) {
		
	}

	@Override
	public void onDestroy(WeAppEngine engine) {
		
	}

	@Override
	public void onException(WeAppEngine engine, WeAppStateEnum exceptionState,
			String detailExceptionMsg, boolean hasCache) {
		// Failed loads still report; phases never reached keep 0 for their durations.
		loadFinish();
	}

	@Override
	public void onProtocolRequestStart(WeAppEngine engine) {
		mPerformance.requestStartTime = System.currentTimeMillis();
		mPerformance.requestStartMemory = getmem_USED();
	}

	@Override
	public void onProtocolRequestFinish(WeAppEngine engine) {
		mPerformance.requestEndTime = System.currentTimeMillis();
		mPerformance.requestTime = mPerformance.requestEndTime - mPerformance.requestStartTime;
		mPerformance.requestEndMemory = getmem_USED();
		mPerformance.requestMemory = mPerformance.requestEndMemory - mPerformance.requestStartMemory;
	}

	@Override
	public void onProtocolParseStart(WeAppEngine engine) {
		mPerformance.parseStartTime = System.currentTimeMillis();
		mPerformance.parseStartMemory = getmem_USED();
	}

	@Override
	public void onProtocolParseFinish(WeAppEngine engine) {
		long responseSize = 0L;
		WeAppProtocolParser pManager = mEngine.getWeAppProtocolManager();
		
		// The page JSON string is measured in preference to the protocol string. With no parser,
		// or with neither string present, the size is 0.
		if(pManager == null || (pManager.getProtocolString() == null && pManager.getPageJsonStr() == null)){
			responseSize = 0L;
		}else if(pManager.getPageJsonStr() != null){
			responseSize = pManager.getPageJsonStr().getBytes().length;
		}else{
			responseSize = pManager.getProtocolString().getBytes().length;
		}
		// Integer division by 1024 truncates: 2047 bytes gives 1, and anything under 1024 gives 0.
		// The bytes come from the platform default charset.
		mPerformance.protocolSize = responseSize/1024;
		mPerformance.parseEndTime = System.currentTimeMillis();
		mPerformance.parseTime = mPerformance.parseEndTime - mPerformance.parseStartTime;
		mPerformance.parseEndMemory = getmem_USED();
		mPerformance.parseMemory = mPerformance.parseEndMemory - mPerformance.parseStartMemory;
	}

	@Override
	public void onSoftRenderStart(WeAppEngine engine) {
		mPerformance.renderStartTime = System.currentTimeMillis();
		mPerformance.renderStartMemory = getmem_USED();
	}

	@Override
	public void onSoftRenderFinish(WeAppEngine engine) {
		loadFinish();
	}
	
	public void loadFinish(){
		if(mEngine.getPageName() != null){
			mPerformance.pageName = mEngine.getPageName();
		}
		mPerformance.renderEndTime = System.currentTimeMillis();
		mPerformance.renderEndMemory = getmem_USED();
		mPerformance.renderMemory = mPerformance.renderEndMemory - mPerformance.renderStartMemory;
		// renderTime comes from the value last passed to fixSoftRenderTime, not from
		// renderStartTime and renderEndTime; without that call it stays 0.
		mPerformance.renderTime = softRenderTime;
		// This sums the phase times only, e.g. 120 + 35 + 80 = 235 ms; time spent between phases
		// is not counted.
		mPerformance.totalTime = mPerformance.requestTime + mPerformance.parseTime + mPerformance.renderTime;
		mPerformance.renderType = mEngine.renderType;
		mPerformance.viewDeep = mEngine.getMaxLevel();
		mPerformance.viewCount = mEngine.getComponentCount();
		mPerformance.isLazyLoad = mEngine.isLazyLoad;
		mPerformance.isUseComLib = mEngine.isUseComLib;
		mPerformance.loadEndMemory = getmem_USED();
		mPerformance.loadEndTime = System.currentTimeMillis();
		// Measured against the memory stamped in the constructor, so it can be negative if garbage
		// collection freed heap in between.
		mPerformance.totalMemory = mPerformance.loadEndMemory - mPerformance.loadStartMemory;
		if(mEngine.bizType != null){
			mPerformance.bizType = mEngine.bizType;
		}
		String log = mPerformance.toString();
		if(ApkDebugUtils.isApkDebugable()) {
			LogUtils.print(log);
		}

		if(mEngine != null && mEngine.getUserTrackAdapter() != null){
			mEngine.getUserTrackAdapter().performanceTrack(mEngine.getContext(), mPerformance.pageName, null, null, null, log);
		}
	}

	@Override
	public void onHardwareRenderStart(WeAppEngine engine) {
		
	}

	@Override
	public void onHardwareRenderFinish(WeAppEngine engine) {
		
	}
	
	@Override
	public void onAsyncRenderFinish(WeAppEngine engine, View contentView) {
		
	}
	
	private long softRenderTime;
	public void fixSoftRenderTime(long softRenderTime){
        this.softRenderTime = softRenderTime;
    }
	

	/**
	 * 获取已使用的内存大小
	 *
	 * @return 已使用内存，单位kb
	 */
	public long getmem_USED(){
		// Heap in use by this runtime, in KB: e.g. 8,388,608 total minus 3,145,728 free is
		// 5,242,880 bytes, which gives 5120.
		return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())/1024;
	}
	

	public WeAppPerformance getPerformance() {
		return mPerformance;
	}
	
}
