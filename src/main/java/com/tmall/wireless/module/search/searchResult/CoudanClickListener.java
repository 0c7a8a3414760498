/*
 * Click handler for the coudan view: it opens the response's coudanShow URL as an H5 page through
 * the activity's jump manager, then records a click stat for that same response.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponse;

class CoudanClickListener implements View.OnClickListener {

    final TMSearchResultActivity activity;
    final QueryCartPriceResponse response;

    CoudanClickListener(TMSearchResultActivity activity, QueryCartPriceResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        activity.mJumpManager.openH5(response.coudanShow.url);
        activity.coudanClickStat(response);
    }

}
