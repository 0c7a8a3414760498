package com.taobao.ju.android.common.floatview;

import java.util.List;

/**
 * Holds a list of frame picture URLs, a duration and a play-once flag.
 */
public class AnimationConfig {
	public List<String> pics;
	public int duration;
	public boolean oneShot = false;
}
