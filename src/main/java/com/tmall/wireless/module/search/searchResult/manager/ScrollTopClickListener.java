/*
 * On click, sends event 4104 to the UI listener, then calls the bubble animator's onScrolled with
 * zeros. It commits a ScrollToTop event only when a search page exists.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;

class ScrollTopClickListener implements View.OnClickListener {
    final SearchBubbleManager bubbleManager;

    ScrollTopClickListener(SearchBubbleManager bubbleManager) {
        this.bubbleManager = bubbleManager;
    }

    @Override
    public void onClick(View v) {
        bubbleManager.uiEventListener.onTrigger(4104, null);
        bubbleManager.bubbleAnimator.onScrolled(0, 0);
        if (null != bubbleManager.searchPage) {
            SearchUserTrack.commitClickEvent("ScrollToTop", bubbleManager.searchPage.getRn(), null);
        }
    }
}
