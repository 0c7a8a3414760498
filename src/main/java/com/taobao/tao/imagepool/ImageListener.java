package com.taobao.tao.imagepool;

import com.taobao.verify.Verifier;

/**
 * listen an image result
 */
public interface ImageListener {

	/**
	 * success
	 */
	public static final int OK = 0;
	/**failed and canbe retry*/
	public static final int FAIL = -1;
	/**failed and can not retry*/
	public static final int FAIL_NO_REPEAT = -2;

	/**
	 * Always String.class because the condition is constant true; Verifier.class is referenced but
	 * never chosen.
	 */
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public void feedImage(int result,String url,int flag);

	/**
	 * on image progress.  feed total progress
	 * @param url
	 * @param progress
	 * @param total
	 */
	public void  onProgress(String url,int progress,int total,String key,int flag);
}
