/*
 * Plain data for one tab: icons, title, target url, selection, display and login flags, and
 * tracking params.
 */
package unnamed;

import com.taobao.ju.track.server.JTrackParams;

public class TabItem {

    public String icon, selectedIcon, title, url;
    public boolean selected, display = true;
    public boolean needLogin = false;
    public JTrackParams trackParams;

    /**
     * This single constructor assigns every field, so the initial values display = true and
     * needLogin = false are always overwritten.
     */
    public TabItem(String icon, String selectedIcon, String title, String url, boolean selected, boolean display, boolean needLogin, JTrackParams trackParams) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.title = title;
        this.url = url;
        this.selected = selected;
        this.display = display;
        this.needLogin = needLogin;
        this.trackParams = trackParams;
    }


}
