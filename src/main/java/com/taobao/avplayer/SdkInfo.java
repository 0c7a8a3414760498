/*
 * Holds the SDK version string and the names and versions of two mtop APIs, plus a business code;
 * VERSION is not final, and the rest are constants.
 */
package com.taobao.avplayer;

public class SdkInfo {
	// sdk version
	public static String VERSION = "4.0.0";

	// interctive api
	public static final String INTERACTIVE_API_NAME = "mtop.shop.interactive.video.query";
	public static final String INTERACTIVE_API_VERSION = "4.0";

	public static final String RING_SEARCH_API = "mtop.mediaplatform.algorithm.ringSearch";
	public static final String RING_SEARCH_VERSION = "1.0";


	public static final String INTERACTIVE_MEDIA_CENTER_BIZCODE = "multimediaInteraction";
}
