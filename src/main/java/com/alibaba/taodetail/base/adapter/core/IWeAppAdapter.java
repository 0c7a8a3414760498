package com.alibaba.taodetail.base.adapter.core;

import android.app.Activity;

import java.io.Serializable;

/**
 * Returns Object, so callers must cast to the engine type they expect.
 */
public interface IWeAppAdapter extends Serializable {
	
	/**
	 * return a weapp related instances 
	 */
	public Object getWeAppEngine(Activity activity);

}
