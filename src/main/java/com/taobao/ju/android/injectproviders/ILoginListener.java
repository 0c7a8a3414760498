package com.taobao.ju.android.injectproviders;

/**
 * Login outcome callbacks. Only success reports the environment, as an int.
 */
public interface ILoginListener {
	/**
	 * 登录成功
	 * @param env 当前登录环境
	 */
	public void onLoginSuccess(int env);
	
	/**
	 * 登录失败
	 */
	public void onLoginFailed();
	
	/**
	 * 取消登录
	 */
	public void onLoginCancel();

}
