/*
 * Describes a button box whose action list holds entries of the form start#end#url, and resolves a
 * numeric index to the URL of the first entry whose inclusive range covers it; loading is passed
 * straight to the base model.
 */
package com.taobao.ju.android.common.box.extension;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.util.BoxUtil;

import java.util.List;
import java.util.Map;

public class ButtonBoxModel extends BoxModel {

	public static final String KEY_ACTION_URL = "actionURL";
	public static final String KEY_IMAGE_URL = "imageURL";
	public static final String KEY_IMAGE_URL2 = "imageURL2";
	public static final String KEY_GE_URL = "geURL";
	public static final String KEY_ATTRIBUTE = "attribute";
	public static final String KEY_ANIMATE_DURATION = "animateDuration";
	public static final String KEY_SCHEDULE_DURATION = "scheduleDuration";
	public static final String KEY_PARALLAX_X = "parallaxX";
	public static final String KEY_PARALLAX_Y = "parallaxY";
	public static final String KEY_FLOATING_LAYER = "floatingLayer";
	public static final String KEY_ANIMATE_TYPE = "animateType";
	public static final String KEY_GE_INTERACTFLAGS = "geInteractFlags";
	public static final String KEY_GE_ACTIONLIST = "actionList";

	@Override
	public boolean load(String pixelRatio, Map m) {
		return super.load(pixelRatio, m);
	}

	/**
	 * Returns null when the key is absent, the list is null, no range matches, or an entry before
	 * the match cannot be parsed, since any parse error ends the scan.
	 */
	public String getUrlForGeIndex(int index) {
		String url = null;
		if (dataMap.containsKey(KEY_GE_ACTIONLIST)) {
			List<String> list = BoxUtil.getListFromMap(dataMap, KEY_GE_ACTIONLIST);
			if (list != null) {
				try {
					for (int i = 0; i < list.size(); i++) {
						String item = list.get(i);
						int sIndex = item.indexOf("#");
						int start = Integer.parseInt(item.substring(0, sIndex));
						// For "2#5#a" and index 3: start 2 is at most 3 and end 5 is at least 3,
						// so "a" is returned.
						if (start <= index) {
							item = item.substring(sIndex + 1);
							int eIndex = item.indexOf("#");
							int end = Integer.parseInt(item.substring(0, eIndex));
							if (end >= index) {
								// Only the first two '#' split the entry, so the URL may itself
								// contain '#'.
								url = item.substring(eIndex + 1);
								break;
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}
		return url;
	}
}
