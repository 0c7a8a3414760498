/*
 * Gives every WeAppStateListener callback an empty body, covering protocol parsing, creation,
 * hardware, soft and async rendering, exceptions and destroy. A listener can then extend it and
 * override only the events it cares about, while all other notifications are ignored.
 */
package com.tmall.oreo.dysdk.weapp;

import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppStateEnum;
import com.taobao.weapp.WeAppStateListener;

/**
 * WeAppStateListener 的空实现
 */
public class OreoWeAppStateListenerAdapter implements WeAppStateListener {

    @Override
    public void onHardwareRenderFinish(WeAppEngine engine) {
    }

    @Override
    public void onSoftRenderStart(WeAppEngine engine) {
    }

    @Override
    public void onSoftRenderFinish(WeAppEngine engine) {

    }

    @Override
    public void onHardwareRenderStart(WeAppEngine engine) {
    }

    /**
     * 异步绘制完成
     *
     * @param view
     */
    @Override
    public void onAsyncRenderFinish(WeAppEngine weAppEngine, View view) {
    }

	@Override
	public void onDestroy(WeAppEngine engine) {
	    
	}

	@Override
	public void onProtocolParseStart(WeAppEngine weAppEngine) {
		
	}

	@Override
	public void onProtocolParseFinish(WeAppEngine weAppEngine) {
		
	}

    @Override
    public void onCreate(WeAppEngine weAppEngine) {

    }

    /**
     * Exception reports, including whether cached content is on screen, are dropped unless a
     * subclass overrides this.
     */
    @Override
    public void onException(WeAppEngine engine, WeAppStateEnum type, String message, boolean onCacheDisplaying) {
    }

}
