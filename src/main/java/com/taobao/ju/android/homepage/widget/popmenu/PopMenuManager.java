/*
 * Reads two JSON arrays from MiscDataUtils, the popup menu and the home link menu. Each is turned
 * into a list of EachIcon by writing the array back to text and parsing that with fastjson. Both
 * static methods return null when the source array is absent.
 */
package com.taobao.ju.android.homepage.widget.popmenu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.ju.android.common.box.extra.EachIcon;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.ArrayList;

/**
 * 弹出菜单控制类
 */
public class PopMenuManager {

	public PopMenuManager() {}
	
	/**
	 * 获取弹出菜单信息
	 * @return 菜单项列表，无数据时为null
	 */
    public static ArrayList<EachIcon> getTodayData() {
        ArrayList<EachIcon> list = null;
        JSONArray popTodayArray = MiscDataUtils.getPopupMenu();
        if (null != popTodayArray) {
            list = (ArrayList<EachIcon>) JSON.parseArray(popTodayArray.toJSONString(), EachIcon.class);
        }
        return list;
    }
	
	/**
	 * 获取首页链接菜单信息
	 * @return 菜单项列表，无数据或解析失败时为null
	 */
	public static ArrayList<EachIcon> getHomeLinkData() {
        JSONArray popTopArray = MiscDataUtils.getPopHomeLink();
		ArrayList<EachIcon> list = null;
        if (null != popTopArray) {
            try {
                list = (ArrayList<EachIcon>) JSON.parseArray(popTopArray.toJSONString(), EachIcon.class);
            } catch (Exception e) {
                // A failed parse leaves list null, so the caller sees the same result as missing
                // data.
                JuLog.e("PopMenuManager", e);
            }
        }
		return list;
	}
}
