/*
 * Tells the pull-to-refresh parent whether its target can still scroll toward the top, so a pull
 * only starts a refresh once the list is at its top. It adds one case to this check, a
 * sticky-headers list, where the inner wrapped list is the view tested.
 */
package com.taobao.ju.android.jushoucang;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class JuShouCangRefreshLayout extends PullRefreshLayout {

	public JuShouCangRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JuShouCangRefreshLayout(Context context) {
		super(context);
	}

	@Override
	public boolean canChildScrollUp() {
		boolean returnValue;
		// Below API 14 the check is manual, e.g. first visible position 0 but first child top -10
		// with top padding 0 still counts as scrollable.
		if (Build.VERSION.SDK_INT < 14) {
			if (mTarget instanceof AbsListView) {
				final AbsListView absListView = (AbsListView) mTarget;
				returnValue = absListView.getChildCount() > 0
						&& (absListView.getFirstVisiblePosition() > 0 || absListView
								.getChildAt(0).getTop() < absListView
								.getPaddingTop());
			} else {
				returnValue = mTarget.getScrollY() > 0;
			}
		} else {
			if (mTarget instanceof StickyListHeadersListView) {
				StickyListHeadersListView listHeadersListView = (StickyListHeadersListView) mTarget;
				// The inner list returned by getWrappedList is the view whose scroll position is
				// tested, rather than the sticky-headers wrapper around it.
				returnValue = ViewCompat.canScrollVertically(listHeadersListView.getWrappedList(), -1);
			} else {
				returnValue = ViewCompat.canScrollVertically(mTarget, -1);
			}
		}
		return returnValue;
	}

}
