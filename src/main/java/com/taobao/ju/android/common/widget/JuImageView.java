/*
 * Image view built on JuBaseImageView that adds one overload taking a load callback; the other
 * overrides only forward to the superclass.
 */
package com.taobao.ju.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;

public class JuImageView extends JuBaseImageView {

	/**
	 * Sets the callback before passing the URL on, so it is already registered when setImageUrl
	 * runs.
	 */
	public void setImageUrl(String url, LoadCallback callback) {
		setLoadCallback(callback);
		setImageUrl(url);
	}

	@Override
	public void setImageUrl(String url) {
		super.setImageUrl(url);
	}

	public JuImageView(Context context) {
		super(context);
	}

	public JuImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JuImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setLoadCallback(LoadCallback callback) {
		super.setLoadCallback(callback);
	}

}
