/*
 * Click handler that hides the activity's coudan view by setting it GONE; nothing is removed or
 * reset.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

class CoudanCloseListener implements View.OnClickListener {

    final TMSearchResultActivity activity;

    CoudanCloseListener(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coudanShowView.setVisibility(View.GONE);
    }

}
