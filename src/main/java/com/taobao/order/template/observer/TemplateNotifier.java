/*
 * Keeps TemplateListener objects in a Vector and, on notifyChangeData, calls update on each in
 * registration order. A listener added twice is updated twice, and clearListener drops them all.
 */
package com.taobao.order.template.observer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * 简单的消息通知组件，只支持一种update形式（即只提供一个方法）。
 */
public class TemplateNotifier {
	private Vector listeners = new Vector();	
	
	public void addListener(TemplateListener listener){
		listeners.addElement(listener);
	}
	
	public void clearListener(){
		if(listeners != null)listeners.clear();
	}
	
	public void notifyChangeData(){
		Enumeration en = listeners.elements();
		while(en.hasMoreElements()){
			TemplateListener mListener = (TemplateListener) en.nextElement();
			mListener.update();
		}
	}
}
