/*
 * A plain mutable model of one tab bar entry: normal and selected icons, title, link, default
 * selection, visibility, login requirement and tracking parameters. The constructor sets every
 * field, and getters and setters expose them one by one.
 */
package com.taobao.ju.android.tabbar;

import com.taobao.ju.track.server.JTrackParams;
import com.taobao.verify.Verifier;

/**
 * Tabbar item
 * 
 */
public class TabItem {

	private String icon;  					// 普通图片
	private String selectedIcon; 			// 选中后图片
	private String title;					// 标题
	private String url;						// 链接
	private boolean selected; 				// 默认选中
	/**
	 * The field defaults of display true and needLogin false are always overwritten, because the
	 * only constructor assigns both from its arguments.
	 */
	private boolean display = true;			// 是否显示，true: 显示， false ：消失
	private JTrackParams trackParams;
	private boolean needLogin = false;


	/**
	 * Arguments are stored as given, with no null checks or validation; params is kept as
	 * trackParams.
	 */
	public TabItem(String icon, String selectedIcon, String title, String url,
			boolean selected, boolean display, boolean needLogin, JTrackParams params) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.icon = icon;
		this.selectedIcon = selectedIcon;
		this.title = title;
		this.url = url;
		this.selected = selected;
		this.display = display;
		this.needLogin = needLogin;
		this.trackParams = params;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getSelectedIcon() {
		return selectedIcon;
	}

	public void setSelectedIcon(String selectedIcon) {
		this.selectedIcon = selectedIcon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * This only flips this item's flag; nothing in this class clears the selection on other items.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isDisplay() {
		return display;
	}

	/**
	 * Setting this to false marks the tab as hidden, per the field's own comment; the item itself
	 * keeps all its other data.
	 */
	public void setDisplay(boolean display) {
		this.display = display;
	}

	public JTrackParams getTrackParams() {
		return trackParams;
	}

	public void setTrackParams(JTrackParams trackParams) {
		this.trackParams = trackParams;
	}

	/**
	 * @return the needLogin
	 */
	public boolean isNeedLogin() {
		return needLogin;
	}

	/**
	 * @param needLogin the needLogin to set
	 */
	public void setNeedLogin(boolean needLogin) {
		this.needLogin = needLogin;
	}


}
