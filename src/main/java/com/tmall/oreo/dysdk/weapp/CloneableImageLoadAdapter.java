/*
 * Abstract image download adapter base that implements Cloneable, so clone returns a shallow
 * field-by-field copy instead of throwing CloneNotSupportedException.
 */
package com.tmall.oreo.dysdk.weapp;

import com.taobao.weapp.adapter.WeAppImageDownloadAdapter;

public abstract class CloneableImageLoadAdapter implements WeAppImageDownloadAdapter, Cloneable {

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
