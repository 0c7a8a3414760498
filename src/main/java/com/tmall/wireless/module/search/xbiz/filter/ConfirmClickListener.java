/*
 * Click listener for the filter's confirm button: it logs the click, applies a changed price and
 * then closes the filter.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class ConfirmClickListener implements View.OnClickListener {
    final FilterFragment fragment;

    ConfirmClickListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View paramView) {

        // Without a model, tracking and the price action are skipped, but the filter still closes
        // below.
        if (fragment.mFilterVMModel != null) {

            //跟踪
            fragment.mSpos.setSpos(TMSearchUtUtil.getSpos("SiftConfirmDone"));
            TMSearchUtUtil.commitClickEvent("SiftConfirmDone", fragment.mFilterVMModel.getRn(), null);

            // The search action runs only when the price input differs; other changes are not
            // acted on here.
            if (fragment.isPriceChanged()) {
                fragment.performAction(0);
            }
        }
        fragment.closeFilterWapper();

    }
}
