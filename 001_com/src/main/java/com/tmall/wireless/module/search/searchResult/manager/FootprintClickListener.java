package com.tmall.wireless.module.search.searchResult.manager;

import android.view.View;

import com.tmall.wireless.module.search.xutils.NavigatorUtils;
import com.tmall.wireless.module.search.xutils.PriceFormatUtils;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.util.TMStaUtil;

/**
 * Opens the footprint page with an spm built from the search type's page id and position 0, then
 * logs the click with the search's rn. Does nothing without a search model.
 */
class FootprintClickListener implements View.OnClickListener {
    final SearchBubbleManager bubbleManager;

    FootprintClickListener(SearchBubbleManager bubbleManager) {
        this.bubbleManager = bubbleManager;
    }

    @Override
    public void onClick(View v) {
        if (bubbleManager.searchResult != null) {
            NavigatorUtils.gotoFootprint(bubbleManager.activity,
                    TMStaUtil.createSpmUrl(PriceFormatUtils.getPageSpmB(bubbleManager.searchResult.getSearchType()),
                            "footprint", 0));

            TMSearchUtUtil.commitClickEvent("ClickToFootprintPage", bubbleManager.searchResult.getRn(), null);
        }
    }
}
