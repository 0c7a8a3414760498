/*
 * Names the keys of a button's data map and works out which action URL applies to a GE frame
 * index. Loading is left to BoxModel. getUrlForGeIndex scans the "actionList" entries, written as
 * start#end#url, and returns the URL of the first entry whose range holds the index.
 */
package com.taobao.ju.android.common.box.extension;

import java.util.List;
import java.util.Map;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.util.MapUtils;

public class ButtonModel extends BoxModel {
    public ButtonModel() {
        super();
    }

    public static final String  KEY_ACTION_URL          = "actionURL";
    public static final String  KEY_IMAGE_URL           = "imageURL";
    public static final String  KEY_GE_URL              = "geURL";
    public static final String  KEY_GE_ACTIONLIST       = "actionList";
    public static final String  KEY_GE_INTERACTFLAGS    = "geInteractFlags";

    /**
     * Key of a nested map that holds the second image, the animation type and the two durations.
     */
    public static final String  KEY_ATTRIBUTE           = "attribute";
    public static final String  KEY_IMAGE_URL2          = "imageURL2";
    public static final String  KEY_ANIMATE_TYPE        = "animateType";
    public static final String  KEY_ANIMATE_DURATION    = "animateDuration";
    public static final String  KEY_SCHEDULE_DURATION   = "scheduleDuration";

    public static final String  KEY_PARALLAX_X          = "parallaxX";
    public static final String  KEY_PARALLAX_Y          = "parallaxY";

    public static final String  KEY_FLOATING_LAYER = "floatingLayer";

    @Override
    public boolean load(String baseURL, Map data) {
        return super.load(baseURL, data);
    }

    public String getUrlForGeIndex(int index) {
        String retUrl = null;
        if (!dataMap.containsKey(KEY_GE_ACTIONLIST)) {
            return null;
        }

        List actionList = MapUtils.getListFromMap(dataMap, KEY_GE_ACTIONLIST);
        if (actionList == null) {
            return null;
        }

        // A malformed entry (not a String, no '#' or a non-numeric bound) throws, which ends the
        // scan with null, even if a later entry would match.
        try {
            for (int loop = 0; loop < actionList.size(); loop++) {
                String actionStr = (String) actionList.get(loop);
                int arrowIndex1 = actionStr.indexOf("#");

                if (Integer.parseInt(actionStr.substring(0, arrowIndex1)) <= index) {
                    String cell = actionStr.substring(arrowIndex1 + 1);
                    // Only the first two '#' split the entry, so the URL after the second one may
                    // itself contain '#'.
                    int arrowIndex2 = cell.indexOf("#");
                    if (Integer.parseInt(cell.substring(0, arrowIndex2)) >= index) {
                        retUrl = cell.substring(arrowIndex2 + 1);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            // Do Nothing
        }

        return retUrl;
    }
}
