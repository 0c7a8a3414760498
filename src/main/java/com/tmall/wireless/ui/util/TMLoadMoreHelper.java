/*
 * Holds the footer hint texts for loading more list items and wraps a footer view. LoadMoreView
 * finds a container layout and an inner footer inside the given view by id. It then inserts,
 * appends or removes child views in that container, and does nothing when the container was not
 * found.
 */
package com.tmall.wireless.ui.util;

import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;

public class TMLoadMoreHelper {
	/**
	 * Hint texts for the click, loading and finished states.
	 */
	public final static String LoadMoreHint_ClickGetMore = "点击加载更多";
	public final static String LoadMoreHint_Loading = "玩命加载中";
	public final static String LoadMoreHint_Finish = "喵，已经看到最后啦";

	public static class LoadMoreView
	{
		private LinearLayout footer;
		public View innerFooter;

		public LoadMoreView(View footer)
		{
			this.footer = (LinearLayout) footer.findViewById(R.id.list_getmore_parent);
			innerFooter = footer.findViewById(R.id.list_getmore_foot);
		}

		public void addTopView(View v) {
			if (footer != null) {
				footer.addView(v, 0);//要把当前的垫片放到前面
			}
		}

		public void addBottmoView(View v) {
			if (footer != null) {
				footer.addView(v);
			}
		}

		public void removeView(View v) {
			if (footer != null) {
				footer.removeView(v);
			}
		}
		public void setInnerFooterVisiblility(int visibility){
			innerFooter.setVisibility(visibility);
		}
	}

}
