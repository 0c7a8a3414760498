/*
 * Serializable group notice text with a "new" marker. Only setNoticeNew raises isNoticeChage;
 * setNotice replaces the text without raising it.
 */
package com.taobao.tao.amp.db.model;

import android.taobao.common.i.IMTOPDataObject;

import java.io.Serializable;

public class GroupNotice implements IMTOPDataObject, Serializable {

	private static final long serialVersionUID = 1L;
	private String notice;
	/**
	 * Starts true, so a notice counts as new until setNoticeNew(false) is called.
	 */
	private boolean isNoticeNew = true;
	private boolean isNoticeChage = false;

	public boolean isNoticeChage() {
		return isNoticeChage;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public boolean isNoticeNew() {
		return isNoticeNew;
	}

	public void setNoticeNew(boolean isNoticeNew) {
		this.isNoticeChage = true;
		this.isNoticeNew = isNoticeNew;
	}

}
