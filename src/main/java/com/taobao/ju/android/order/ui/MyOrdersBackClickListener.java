/*
 * Handles a tap on the order list back control. It logs an ORDER_LIST_BACK click event, then
 * passes the back press to the fragment's activity, so tracking and navigation happen in one
 * listener.
 */
package com.taobao.ju.android.order.ui;

import android.view.View;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class MyOrdersBackClickListener implements View.OnClickListener {

    /**
     * The owning fragment. The activity is read from it on each click rather than stored here.
     */
    final MyOrdersFragment fragment;

    MyOrdersBackClickListener(MyOrdersFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        // The click is recorded before back handling starts. getJuActivity must not return null
        // here.
        TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.ORDER_LIST_BACK));

        fragment.getJuActivity().onBackPressed();
    }
}
