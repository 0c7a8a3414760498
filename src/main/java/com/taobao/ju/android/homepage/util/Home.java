/*
 * Holds process-wide static homepage state: whether the page has loaded, whether the first request
 * has returned, and the selected index. These start as false, false and 0, and change only through
 * the setters.
 */
package com.taobao.ju.android.homepage.util;

/**
 * Describe: 首页公共数据封装
 */

public class Home {

    private static boolean homePageLoaded = false;
    private static boolean homePageFirstRequestReturned = false;
    private static int homePageIndex = 0;

    public static void setHomePageLoaded(boolean homePageLoaded) {
        Home.homePageLoaded = homePageLoaded;
    }

    public static boolean isHomePageLoaded() {
        return homePageLoaded;
    }

    public static void setHomePageFirstRequestReturned(boolean homePageFirstRequestReturned) {
        Home.homePageFirstRequestReturned = homePageFirstRequestReturned;
    }

    public static boolean isHomePageFirstRequestReturned() {
        return homePageFirstRequestReturned;
    }

    public static int getHomePageIndex() {
        return homePageIndex;
    }

    public static void setHomePageIndex(int homePageIndex) {
        Home.homePageIndex = homePageIndex;
    }
}
