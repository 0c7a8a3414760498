/*
 * Toggles one location tag in the location selector and reports the new selection to its callback.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import com.taobao.ju.android.R;

import android.view.View;
import android.widget.TextView;


class LocationClickListener implements View.OnClickListener {
    final FilterLocationSelector selector;

    LocationClickListener(FilterLocationSelector filterLocationSelector) {
        this.selector = filterLocationSelector;
    }
    public void onClick(View paramView) {
        // The static scrollViewPosition is shared with ScrollHandler, which later scrolls back to
        // this offset.
        if (selector.scrollView != null) {
            FilterLocationSelector.scrollViewPosition = selector.scrollView.getScrollY();// 记录当前ScrollView的滚动位置
        }
        String tmpLoc = (String) paramView.getTag();
        // The view's tag is the location string. A case-insensitive match with the current
        // selection deselects it, and any other tag becomes the selection.
        if ((tmpLoc != null) && (tmpLoc.equalsIgnoreCase(selector.selectedTag))) {
            selector.selectedTag = null;
            ((TextView) paramView).setTextColor(0xff051b2b);
            paramView.setBackgroundResource(R.drawable.tm_search_filter_normal_cat_bg);
            selector.utCommitCtrl("Location", false, tmpLoc);
        } else {
            selector.selectedTag = tmpLoc;
            ((TextView) paramView).setTextColor(0xffdd2727);
            paramView.setBackgroundResource(R.drawable.tm_search_filter_highlight_cat_bg);
            selector.utCommitCtrl("Location", true, tmpLoc);
        }

        // The callback gets the selection, which is null after a deselect, always with 0 as the
        // second argument.
        if (selector.callBack != null) {
            selector.callBack.selector(selector.selectedTag, 0);
        }
    }
}
