/*
 * Abstract callback for cart requests that keeps the fragment given at construction. The response
 * arrives as a JSON string through onCached or onSuccess, and failures arrive through
 * onSystemError or onError, which also carry retry, auth-refresh and cache-empty flags. Login
 * success does nothing unless a subclass overrides it.
 */
package com.taobao.android.trade.cart.listener;

import com.taobao.android.trade.cart.BaseFragment;

public abstract class CartRequestListener implements CartLoginListener {

	private BaseFragment fragment;

	public BaseFragment getFragment() {
		return fragment;
	}

	public CartRequestListener(BaseFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * 登录成功执行
	 */
	@Override
	public void onLoginSucc() {
	}

	/**
	 * 返回缓存数据
	 * 
	 * @param jsonString
	 */
	abstract public void onCached(String jsonString);
	

	/**
	 * 调用成功
	 * 
	 * @param jsonString
	 */
	abstract public void onSuccess(String jsonString);

	/**
	 * 服务器错误
	 * 
	 * @param msg
	 * @param canRetry
	 *            是否可以点击错误区域进行重试
	 * @param canRefreshAuth
	 *            是否调用refreshAuth来刷新购物车
	 */
	abstract public void onSystemError(String msg, boolean canRetry,
			boolean canRefreshAuth,boolean cacheEmpty, boolean result);

	/**
	 * 错误
	 * 
	 * @param canRetry
	 *            是否可以点击错误区域进行重试
	 * @param canRefreshAuth
	 *            是否调用refreshAuth来刷新购物车
	 */
	abstract public void onError(String msg, boolean canRetry,
			boolean canRefreshAuth,boolean cacheEmpty, boolean result);

	/**
	 * Base for update requests: subclasses implement only success and error, because cached data
	 * is ignored by default.
	 */
	abstract static public class CartUpdateRequestListener extends
			CartRequestListener {

		public CartUpdateRequestListener(BaseFragment fragment) {
			super(fragment);
		}

		/**
		 * 默认不处理缓存
		 */
		@Override
		public void onCached(String jsonString) {
		}
	}
}
