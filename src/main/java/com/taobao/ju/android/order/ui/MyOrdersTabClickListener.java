/*
 * Tracks taps on the order tabs. Before the pager scrolls, a TextView tab's title, the action
 * "click" and its position are logged under ORDER_LIST_TAB. The plain click callback does nothing,
 * so only the pre-scroll hook has behavior.
 */
package com.taobao.ju.android.order.ui;

import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.homepage.widget.HomeTabPageIndicator;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class MyOrdersTabClickListener implements HomeTabPageIndicator.OnCustomTabClickListener {

    final MyOrdersFragment fragment;

    MyOrdersTabClickListener(MyOrdersFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean onClickBeforeScrolled(View view, final int position) {
        // Only TextView tabs are tracked, with their title and position. Other tab views send no
        // event. This runs before the pager scrolls.
        if (view instanceof TextView) {
            // The tab's current text becomes the title. For example, a tab whose text is X at
            // index 2 logs title=X, action=click, pos=2.
            String title = ((TextView) view).getText().toString();
            TrackFacade.initClickStatusAndClick(view, JParamBuilder.make(UTCtrlParam.ORDER_LIST_TAB)
            .add(ParamType.PARAM_TITLE.getName(), title)
            .add(ParamType.PARAM_ACTION.getName(), "click")
            .add(ParamType.PARAM_POS.getName(), Integer.valueOf(position)));
        }
        // Returns false in every case, whether or not the view was tracked.
        return false;
    }

    @Override
    public void onClick(View view) {
    }
}
