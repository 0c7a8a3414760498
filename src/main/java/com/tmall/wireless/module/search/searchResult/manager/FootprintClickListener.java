/*
 * On click, opens the footprint page with an spm built from the current page's search type, then
 * commits a ClickToFootprintPage event carrying that page's rn. Both steps are skipped while the
 * bubble manager has no searchPage, so a click before a page is set has no effect.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.view.View;

import com.tmall.wireless.module.search.xutils.NavUtils;
import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.util.TMStaUtil;

class FootprintClickListener implements View.OnClickListener {
    final SearchBubbleManager bubbleManager;

    FootprintClickListener(SearchBubbleManager bubbleManager) {
        this.bubbleManager = bubbleManager;
    }

    @Override
    public void onClick(View v) {
        if (bubbleManager.searchPage != null) {
            NavUtils.gotoFootprint(bubbleManager.activity,
                    TMStaUtil.createSpmUrl(SearchHelper.getPageSpmB(bubbleManager.searchPage.getSearchType()),
                            "footprint", 0));

            SearchUserTrack.commitClickEvent("ClickToFootprintPage", bubbleManager.searchPage.getRn(), null);
        }
    }
}
