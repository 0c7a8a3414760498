/*
 * Turns locally held JSON menu data into lists of PopupMenuItem. The popup menu comes from the
 * array under one fixed key in the menu map, and the home links come straight from their own
 * array. Both methods return null when the source data or key is absent, so callers must handle
 * null.
 */
package com.taobao.ju.android.compat.ui.popup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.ju.android.compat.util.g.MiscDataManager;

import java.util.ArrayList;
import java.util.Map;

/**
 * 弹出菜单数据加载器<br>
 *
 * 负责加载弹出菜单和首页链接数据<br/>
 *
 */
public class PopupDataLoader {


    /**
     * 获取弹出菜单项数据
     */
    public static ArrayList<PopupMenuItem> getTodayData() {

        ArrayList<PopupMenuItem> resultList = null;
        Map<String, Object> menubarMap = MiscDataManager .getPopupMenu();

        if (menubarMap != null) {
            JSONArray data = (JSONArray) menubarMap
                    .get("2.8.0");
            if (data != null) {
                // Re-serialises the array and parses it with fastjson into PopupMenuItem objects.
                // The result is cast to ArrayList to match the return type.
                resultList = (ArrayList<PopupMenuItem>) JSON.parseArray(
                        data.toJSONString(), PopupMenuItem.class);
            }
        }

        return resultList;
    }

    /**
     * 获取首页链接数据
     */
    public static ArrayList<PopupMenuItem> getHomeLinkData() {

        ArrayList<PopupMenuItem> resultList = null;

        JSONArray data = MiscDataManager.getPopHomeLink();

        if (data != null) {
            resultList = (ArrayList<PopupMenuItem>) JSON.parseArray(
                    data.toJSONString(), PopupMenuItem.class);
        }

        return resultList;
    }


}
