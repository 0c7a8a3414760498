/*
 * Bundle keys under which category pages pass their arguments, such as category id and name,
 * option string, pager position, list type and switches for pull refresh, tips and buttons.
 */
package com.taobao.ju.android.category.util;

public interface Constants {
    String BUNDLE_KEY_CATEGORY = "BUNDLE_KEY_CATEGORY";

    String BUNDLE_KEY_CATEGORYID = "categoryId";
    String BUNDLE_KEY_CATEGORYNAME = "categoryName";
    String BUNDLE_KEY_OPTSTRING = "optString";
    String BUNDLE_KEY_POSITION_INVIEWPAGER = "positionInViewPager";
    String BUNDLE_KEY_DISABLE_PULL_REFRESH = "disablepull";
    String BUNDLE_KEY_SHOWJUTOUBTN = "showjutoubtn";
    String BUNDLE_KEY_DECORATION_SPACE = "decoration_space";
    String BUNDLE_KEY_LISTTYPE = "listType"; // 列表类型
    String BULDLE_KEY_DISABLETIPS = "disableTips"; // 禁用提示信息
    String BUNDLE_KEY_FROMTODAYACTIVITY = "isFromTodayActivity"; // 是否从今日上新进入
}
