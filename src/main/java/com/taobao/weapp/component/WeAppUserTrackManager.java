/*
 * Holds components waiting to report an appearance tracking event and fires each one once it is on
 * screen. addComponent registers each distinct component. sendUserTrack tests every component
 * against the same visibility band used for image recycling and removes a component once its own
 * sendUserTrack returns true, so a component keeps retrying on later passes until it succeeds.
 */
package com.taobao.weapp.component;

import android.util.Log;

import com.taobao.weapp.utils.ViewUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class WeAppUserTrackManager {
	public static final int RECYCLE_MIN_WIDTH = 50;
	public static final int RECYCLE_MIN_HEIGHT = 50;
	private static final int VISIBLE_TOP_SPACE = -300;
	private static final int VISIBLE_BOTTOM_SPACE = 300;


	/**
	 * A copy-on-write list lets sendUserTrack remove entries while its for-each loop runs; the
	 * loop keeps iterating the snapshot it started with.
	 */
	CopyOnWriteArrayList<WeAppComponent> allComponents = new CopyOnWriteArrayList<WeAppComponent>();

	public boolean  addComponent(WeAppComponent mWeAppComponent){
		boolean result = false;
		if(allComponents != null && !allComponents.contains(mWeAppComponent)){
			allComponents.add(mWeAppComponent);
			Log.d("WeappUserTrack","add view"+allComponents.size());
			result = true;
		} else if (allComponents == null) {
			// When the list was null, it is rebuilt with this component, yet the method still
			// returns false.
			allComponents = new CopyOnWriteArrayList<WeAppComponent>();
			allComponents.add(mWeAppComponent);
		}
		return result;
	}
	
	public void sendUserTrack(){
		if (allComponents != null) {
			for(WeAppComponent mWeAppComponent : allComponents){
			int[] location = new int[2];
			if(mWeAppComponent == null || mWeAppComponent.view == null){
				continue;
			}
			mWeAppComponent.view.getLocationOnScreen(location);
			if((location[1] > VISIBLE_TOP_SPACE && location[1] - ViewUtils.SCREEN_HEIGHT < VISIBLE_BOTTOM_SPACE) ||
					(mWeAppComponent.view.getHeight() + location[1] > 0 && location[1] <= 0)) {
				// Only a successful report removes the component, so failed ones are tried again
				// on the next call.
				if(mWeAppComponent.sendUserTrack()){
					allComponents.remove(mWeAppComponent);
				}
				if (allComponents != null) {
					Log.d("WeappUserTrack",allComponents.size()+"");
				}
			}
			}
		}
	}
	
	public void destroy() {
		if (allComponents != null) {
			allComponents.clear();
		}
	}
}
