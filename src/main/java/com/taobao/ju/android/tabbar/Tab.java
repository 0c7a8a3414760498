package com.taobao.ju.android.tabbar;

import com.taobao.ju.track.server.JTrackParams;

/**
 * TabBar中的一个Tab
 */
public class Tab {
    /** tab未选中时的icon */
    public String icon;
    /** tab选中时的icon */
    public String selectedIcon;
    /** tab的标题 */
    public String title;
    /** 点击tab时对应的URL */
    public String url;
    /** 是否是默认被选中的tab */
    public boolean selected;
    /** 是否显示 */
    public boolean isDisplay = true;
    /** 是否需要登录 */
    public boolean needLogin = false;
    /** tab tracker needed params */
    public JTrackParams trackParams;

    /**
     * Leaves the strings null, selected and needLogin false and isDisplay true. Set url before
     * handing the tab to TabBar, because TabBar.updateDots calls tab.url.equals whenever a red-dot
     * config exists.
     */
    public Tab(){
    }

    /**
     * Tab类
     * @param icon tab未选中时的icon
     * @param selectedIcon tab选中时的icon
     * @param title tab的标题
     * @param url 点击tab时对应的URL
     * @param selected 是否是默认被选中的tab
     * @param isDisplay 是否显示
     * @param needLogin 是否需要登录逻辑
     * @param trackParams tab tracker needed params
     */
    public Tab(String icon, String selectedIcon, String title, String url, boolean selected, boolean isDisplay, boolean needLogin, JTrackParams trackParams) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.title = title;
        this.url = url;
        this.selected = selected;
        this.isDisplay = isDisplay;
        this.needLogin = needLogin;
        this.trackParams = trackParams;
    }

    public String getIcon() {
        return icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public JTrackParams getTrackParams() {
        return trackParams;
    }

}
