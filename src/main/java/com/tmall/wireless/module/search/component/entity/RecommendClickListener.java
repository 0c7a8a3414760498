/*
 * Handles taps on a related-keyword chip of the few-result block. It finds the chip's index in the
 * flow layout, records a click event under the host's rn, and starts a search for the chip's text
 * through the host.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

import java.util.HashMap;

class RecommendClickListener implements View.OnClickListener {
    final NoResultComponent host;
    final TMSearchFilterFlowLayout layout;
    final int resultType;
    final String recommendText;

    RecommendClickListener(NoResultComponent host, TMSearchFilterFlowLayout layout, int resultType, String recommendText) {
        this.host = host;
        this.layout = layout;
        this.resultType = resultType;
        this.recommendText = recommendText;
    }

    @Override
    public void onClick(View view) {
        int index = layout.indexOfChild(view);
        // UT begin
        HashMap<String, String> params = new HashMap<>();
        // Top tips give "A_" and bottom tips give "B_". So the third chip (index 2) under bottom
        // tips logs "B_2" and searches with spos "nosearchresult_recommedations_2".
        String pos = (resultType == NoResultComponent.LESS_RESULT_TOP_TIPS ? "A_" : "B_") + index;
        params.put("pos", pos);
        TMSearchUtUtil.commitClickEvent("NoSearchResultRecommend", host.rn, params);
        // UT end

        String spos = NoResultComponent.LESS_RESULT_SPOS + index;
        host.doSearch(spos, recommendText);
    }
}
