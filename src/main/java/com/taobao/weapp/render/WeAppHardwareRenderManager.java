/*
 * Reports the first global layout of a root view to the engine exactly once, and keeps a list of
 * components to be told a render state. `setRootView` attaches a global-layout listener;
 * `renderFinished` latches on its first callback, so `onHardwareRenderFinish` is called only once.
 * Observers are registered separately and receive whatever state `notifyRenderFinishObserver` is
 * given.
 */
package com.taobao.weapp.render;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;

import java.util.ArrayList;
import java.util.List;

public class WeAppHardwareRenderManager {

	/**
	 * One-way latch set by the first layout callback; nothing in this class resets it.
	 */
	protected boolean renderFinished;
	
	private Activity activity;
	protected WeAppEngine host;
    protected List<WeAppComponent> components;
	
	public WeAppHardwareRenderManager(Activity activity, WeAppEngine host) {
		super();
		
		this.host = host;
	}
	
	public void setRootView(View view){
		listenForRenderFinish(activity, view);
	}

	protected void listenForRenderFinish(Activity activity,View view){
		// The listener is never removed, so it fires on every layout pass; only the latch keeps
		// later passes from notifying the host.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				if(renderFinished == false){
					renderFinished = true;
					if(host != null){
						host.onHardwareRenderFinish();
					}
				}
			}
		}); 
	}
	
	/**
	 * The list is created on the first registration. The same component registered twice is
	 * notified twice.
	 */
	public void registerRenderFinishObserver(WeAppComponent observer){
        if(components == null){
        	components = new ArrayList<WeAppComponent>();
        }
        components.add(observer);
	}
	
	public void notifyRenderFinishObserver(RenderState state){
        if(components != null){
        	for(WeAppComponent component : components){
        		if(component != null)component.onFinishRender(state);
        	}
        }
	}
	
	public void destroy(){
		if(components != null){
            components.clear();
		}
	}
	
	/**
	 * States handed to each observer's `onFinishRender`.
	 */
	public static enum RenderState{
		NORMOL,
		ERROR
	}
}
