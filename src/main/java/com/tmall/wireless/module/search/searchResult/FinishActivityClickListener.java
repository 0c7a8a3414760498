/*
 * Click listener that closes the search result activity it was built with by calling finish on
 * every click.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {

    final TMSearchResultActivity activity;

    FinishActivityClickListener(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
