/*
 * Supplies dialog texts and confirm and cancel callbacks to UI components.
 */
package com.taobao.update.adapter;

/**
 * 
 *
 * 显示的UI或者要给用户传递信息
 *
 */
public interface UserAction{
	
	public String getTitleText();
	
	public void onConfirm();
	
	public String getConfirmText();
	
	public void onCancel();
	
	public String getCancelText();
}
