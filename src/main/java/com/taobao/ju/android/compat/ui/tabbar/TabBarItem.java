package com.taobao.ju.android.compat.ui.tabbar;

/**
 * One tab of the tab bar's misc data, with the icon urls that the icon download caches.
 */
public class TabBarItem {

    private final String title;
    private final String url;
    private final String normalIconUrl;
    private final String selectedIconUrl;

    public TabBarItem(String title, String url, String normalIconUrl, String selectedIconUrl) {
        this.title = title;
        this.url = url;
        this.normalIconUrl = normalIconUrl;
        this.selectedIconUrl = selectedIconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getNormalIconUrl() {
        return normalIconUrl;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }
}
