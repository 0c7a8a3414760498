/*
 * Declares one callback that receives an image URL and returns an int to its caller.
 */
package com.taobao.tao.imagepool;

import com.taobao.verify.Verifier;

public  interface ImageSizeCallback{ 	
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * Callback
	 * @param url
	 */
	public int onImageDownloadTooLarge(String url);
}
