/*
 * Turns popup-menu JSON arrays from MiscDataUtil into lists of EachIconExt by writing each array
 * back to a JSON string and parsing it again with fastjson. Both methods return null when no array
 * is stored. Only the home-link method catches parse errors, logging them and returning null. The
 * today method lets them reach the caller.
 */
package com.taobao.ju.android.popmenu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.ui.popmenu.EachIconExt;

import java.util.ArrayList;

public class PopMenuManager {
    // 今日弹框数据
    public static ArrayList<EachIconExt> getTodayData() {
        JSONArray jarray = MiscDataUtil.getPopupMenu();
        ArrayList<EachIconExt> arrayList = null;
        if (jarray != null) {
            arrayList = (ArrayList<EachIconExt>) JSON.parseArray(jarray.toJSONString(), EachIconExt.class);
        }
        return arrayList;

    }

    // 首页弹框数据
    public static ArrayList<EachIconExt> getHomeLinkData() {
        JSONArray jarray = MiscDataUtil.getPopHomeLink();
        ArrayList<EachIconExt> arrayList = null;
        if (jarray != null) {
            try {
                arrayList = (ArrayList<EachIconExt>) JSON.parseArray(jarray.toJSONString(), EachIconExt.class);
            } catch (Exception e) {
                // A parse failure is logged and gives the same null result as missing data.
                JuLog.e("PopMenuManager", e);
            }
        }
        return arrayList;

    }

}
