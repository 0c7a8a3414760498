/*
 * Holds one interactive component's time window, display status, and portrait and landscape
 * components. status moves from CREATE to ADDED, SHOWING and SHOWN as the timeline logic drives
 * it, and show and hide act on both orientations together.
 */
package com.taobao.avplayer.interactive;

import com.taobao.avplayer.core.DWComponentInfo;
import com.taobao.avplayer.core.component.DWComponent;

import java.util.HashMap;

public class DWInteractiveInfo {

	public static final int CREATE = 0;
	public static final int ADDED = 1;
	public static final int SHOWING = 2;
	public static final int SHOWN = 3;

	public int startTime;
	public int endTime;
	public boolean fullScreen = false;
	public int status = CREATE;
	// 竖屏模式的View
	public DWComponentInfo portraitComponentInfo = null;
	// 横屏模式的View
	public DWComponentInfo landscapeComponentInfo = null;
	public HashMap<String, String> utParams;
	public boolean mExposed;
	public boolean isAdded;
	public DWInteractiveType interactiveType = DWInteractiveType.TIMELINE;

	/**
	 * Dereferences both components without checks, so portraitInvalid and landscapeInvalid must
	 * both be false before calling this.
	 */
	public void show() {
		portraitComponentInfo.component.show(false, fullScreen);
		landscapeComponentInfo.component.show(false, fullScreen);
	}

	public void hide() {
		DWComponent portrait = portraitComponentInfo.component;
		DWComponent landscape = landscapeComponentInfo.component;
		// Unlike show, skips any component that has no view yet.
		if (portrait.getView() != null) {
			portrait.hide(false);
		}
		if (landscape.getView() != null) {
			landscape.hide(false);
		}
	}

	public boolean portraitInvalid() {
		return portraitComponentInfo == null || portraitComponentInfo.component == null;
	}

	public boolean landscapeInvalid() {
		return landscapeComponentInfo == null || landscapeComponentInfo.component == null;
	}
}
