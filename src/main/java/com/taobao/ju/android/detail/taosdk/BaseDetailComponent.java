/*
 * Abstract holder for a component's content view and its ItemState model, returned as-is by the
 * getters and null until set.
 */
package com.taobao.ju.android.detail.taosdk;

import android.view.View;

import com.taobao.ju.android.detail.model.comment.ItemState;

public abstract class BaseDetailComponent {
	protected View contentView;
	protected ItemState commentModel;

	public View getContentView() {
		return contentView;
	}

	public ItemState getDo() {
		return commentModel;
	}
}
