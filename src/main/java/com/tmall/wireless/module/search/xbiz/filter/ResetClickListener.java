/*
 * Handles the filter's reset click: it logs the event, notifies the host activity and reruns the
 * search when there is a keyword.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class ResetClickListener implements View.OnClickListener {
    final FilterFragment fragment;

    ResetClickListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View paramView) {

        //跟踪
        fragment.mSpos.setSpos(TMSearchUtUtil.getSpos("SiftConfirmReset"));
        // Unlike confirm, this reads mFilterVMModel with no null check.
        TMSearchUtUtil.commitClickEvent("SiftConfirmReset", fragment.mFilterVMModel.getRn(), null);


        FragmentActivity fragmentActivity = fragment.getActivity();
        // Only host activities implementing FilterFragment.Callback hear about the reset.
        if(fragmentActivity instanceof FilterFragment.Callback) {
            ((FilterFragment.Callback) fragmentActivity).resetNotify();
        }

        // performAction gets -1 here, while confirm passes 0.
        if(fragment.hasKeyword()) {
            fragment.performAction(-1);
        }

    }
}
