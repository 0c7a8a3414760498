package com.taobao.tao.detail.activity.detail.ui.base;

/**
 * onEvent returns true only if this listener consumed the id. onBack returns true if it handled
 * the back key itself.
 */
public interface IEventListener {
	
	/**
	 * 是否事件传递，在contains中的事件可不相应
	 * false 不响应
	 * return true 响应
	 */
	public boolean onEvent(int notifyId , Object bundle);
	
	/**
	 * 响应返回键
	 * @return 是否需要back
	 */
	public boolean onBack();

}
