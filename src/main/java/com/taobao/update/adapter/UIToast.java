/*
 * Shows short messages to the user; the host supplies the implementation.
 */
package com.taobao.update.adapter;

/**
 * 
 *
 * 友好的提示，具体实现交给业务方
 *
 */
public interface UIToast {

	public void toast(String content);
}
