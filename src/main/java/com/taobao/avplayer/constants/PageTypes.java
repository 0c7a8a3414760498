/*
 * Holds the string tags that name the kinds of page the player is shown in, such as Weex or H5
 * pages.
 */
package com.taobao.avplayer.constants;

public class PageTypes {

    public static String WEEX = "WEEX";
    public static String H5 = "H5";
    public static String LIVE_H5 = "11_H5";
    public static String LIVE_WEEX = "live_weex";
    public static String LABEL_WEEX = "label_weex";
    public static String COMPREHENSION_WEEX = "comprehension_weex";
    public static String GOODSLIST_WEEX = "goodslist_weex";

}
