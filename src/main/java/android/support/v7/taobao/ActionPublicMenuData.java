/*
 * Holds three shared, mutable label states, each a label mode plus a message count, as static
 * fields any caller can read or replace.
 */
package android.support.v7.taobao;

import android.support.v7.view.menu.MenuItemImpl.LabelMode;

//用于保存标红元素状态信息
public class ActionPublicMenuData {
	/**
	 * Starts with count -1, unlike the other two, which start at 0.
	 */
	public static ActionPublicDataItem sPublicDataForHandService = new ActionPublicDataItem(
			LabelMode.NONE, -1);
	public static ActionPublicDataItem sPublicDataForFirstLevel = new ActionPublicDataItem(
			LabelMode.NONE, 0);
	public static ActionPublicDataItem sPublicDataForSecondLevel = new ActionPublicDataItem(
			LabelMode.NONE, 0);

	public static class ActionPublicDataItem {
		public LabelMode labelMode;
		public int messageCount;

		public ActionPublicDataItem(LabelMode newMode, int newMessageCount) {
			this.labelMode = newMode;
			this.messageCount = newMessageCount;
		}
	}
}
