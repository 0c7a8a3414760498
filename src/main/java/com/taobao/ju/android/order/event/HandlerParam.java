/*
 * Bundles an Activity and its IActivityHelper into one object with public, mutable fields, so both
 * can travel as one parameter.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;

import com.taobao.order.common.IActivityHelper;

/**
 * 功能：参数提供者
 */
public class HandlerParam {
	public Activity act;
	public IActivityHelper actHelper;
	public HandlerParam(Activity mAct, IActivityHelper actHelper) {
		super();
		this.act = mAct;
		this.actHelper = actHelper;
	}
}
