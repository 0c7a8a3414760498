/*
 * Fixed hint texts for a list's load-more footer, plus a wrapper around an inflated footer view.
 * LoadMoreFooter looks up two children by id once, then lets callers put views above or below the
 * parent layout's existing children and toggle the inner footer's visibility.
 */
package com.tmall.wireless.ui.util;

import android.view.View;
import android.widget.LinearLayout;

import com.tmall.wireless.search.R;

public class LoadMoreHints {

	public static final String LoadMoreHint_ClickGetMore = "点击加载更多";
	public static final String LoadMoreHint_Loading = "玩命加载中";
	public static final String LoadMoreHint_Finish = "喵，已经看到最后啦";

	public static class LoadMoreFooter {
		public View innerFooter;
		private LinearLayout parentLayout;

		public LoadMoreFooter(View footer) {
			super();
			this.parentLayout = (LinearLayout) footer.findViewById(R.id.list_getmore_parent);
			this.innerFooter = footer.findViewById(R.id.list_getmore_foot);
		}

		public void addTopView(View view) {
			// If the footer has no child with this id, adding and removing views do nothing.
			// innerFooter has no such guard.
			if (parentLayout != null) {
				parentLayout.addView(view, 0);
			}
		}

		public void addBottmoView(View view) {
			if (parentLayout != null) {
				parentLayout.addView(view);
			}
		}

		public void removeView(View view) {
			if (parentLayout != null) {
				parentLayout.removeView(view);
			}
		}

		public void setInnerFooterVisiblility(int visiblility) {
			innerFooter.setVisibility(visiblility);
		}
	}
}
