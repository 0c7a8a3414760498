/*
 * Mutable width and height pair with two flags, which default to false.
 */
package com.taobao.android.detail.protocol.adapter.helper;

public class ImageSize {
	public int width;
	public int height;
	public boolean isFixWidth;
	public boolean isFixHeight;

	public ImageSize() {

	}

	public ImageSize(int mWidth, int mHeight) {
		width = mWidth;
		height = mHeight;
	}
}
