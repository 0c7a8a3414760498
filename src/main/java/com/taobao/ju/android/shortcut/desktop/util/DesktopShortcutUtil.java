package com.taobao.ju.android.shortcut.desktop.util;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.shortcut.desktop.model.DesktopShortcut;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The desktop shortcut grid's cells: misc data Global_UI/Desktop_Shortcut, else its default asset; each entry of its
 * "shortcuts" list holds a name, url, icon and defaultIcon.
 */
public class DesktopShortcutUtil {

    @SuppressWarnings("unchecked")
    public static List<DesktopShortcut> loadDesktopShortcuts() {
        Map<String, Object> data = null;
        MiscData miscData = MiscDataUtil.getCacheData(MiscType.DESKTOP_SHORTCUT, false);
        if (miscData != null) {
            data = MiscDataUtil.parseDataWithClass(miscData, HashMap.class);
        }
        if (data == null) {
            data = MiscDataUtil.getDataFromAsset("Global_UI_Desktop_Shortcut", HashMap.class);
        }
        List<DesktopShortcut> shortcuts = new ArrayList<DesktopShortcut>();
        Object list = data == null ? null : data.get("shortcuts");
        if (list instanceof List) {
            for (Object entry : (List<Object>) list) {
                if (entry instanceof Map) {
                    shortcuts.add(new DesktopShortcut(new JSONObject((Map<String, Object>) entry)));
                }
            }
        }
        return shortcuts;
    }
}
