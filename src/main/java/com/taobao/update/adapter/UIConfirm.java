/*
 * Asks the user to confirm a forced update through a UserAction.
 */
package com.taobao.update.adapter;

/**
 * 
 *
 * 强制更新时要弹窗让用户确认
 *
 */
public interface UIConfirm {

	public void alertForConfirm(String key, UserAction data);
}
