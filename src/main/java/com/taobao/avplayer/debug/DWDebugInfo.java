/*
 * Collects a played video's load time, size, volume, URL and MIME type, and toString joins them as
 * comma-separated name:value pairs.
 */
package com.taobao.avplayer.debug;

public class DWDebugInfo {
	public long loadTime;
	public int videoWidth;
	public int videoHeight;
	public float volumn;
	public String videoUrl;
	public	String mimeType;

	public String toString() {
		return "loadTime:" + loadTime + ",videoWidth:" + videoWidth + ",videoHeight:" + videoHeight + ",volumn:" + volumn + ",videoUrl:" + videoUrl + ",mimeType:" + mimeType;
	}
}
