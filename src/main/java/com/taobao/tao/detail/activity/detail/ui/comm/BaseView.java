/*
 * Base for detail views that keeps the handler passed to addEventHandler in a protected field so
 * subclasses can report events through it; each subclass still supplies setDataObject.
 */
package com.taobao.tao.detail.activity.detail.ui.comm;

import com.taobao.tao.detail.activity.detail.ui.base.IEventHandler;
import com.taobao.tao.detail.activity.detail.ui.base.IView;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

public abstract class BaseView implements IView {

	/**
	 * Null until addEventHandler is called; a later call replaces the earlier handler.
	 */
	protected IEventHandler eventHandler;
	
	@Override
	public void addEventHandler(IEventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}
	
	@Override
	public abstract void setDataObject(NodeBundle object);
	

}
