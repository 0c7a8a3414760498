/*
 * Frame animation config parsed from JSON: frame file names, per-frame duration, play-once flag.
 */
package com.taobao.ju.android.common.floatview;

import java.util.List;

public class AnimateDataBean {

	public List<String> pics;

	public int duration;

	public boolean oneShot = false;
}
