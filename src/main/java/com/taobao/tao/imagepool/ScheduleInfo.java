package com.taobao.tao.imagepool;

import com.taobao.verify.Verifier;

/**
 * The class schedule to download image data...
 */
public class ScheduleInfo {

	/**
	 * image index
	 */
	public int index;
	
	/**
	 * image handler
	 */
	public ImageHandler ih;

	public ScheduleInfo() {
		// Boolean.FALSE unboxes to false, so this block never runs.
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
