/*
 * Handles a click on the top bar's right button by opening the drawer of the enclosing tab host,
 * then records a click event. The drawer opens only when the fragment sits in a HomeTabActivity
 * whose parent is a TabMainActivity.
 */
package com.taobao.ju.android.ui.main.recycler;

import android.view.View;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.ju.track.param.JParamBuilder;

class DrawerClickListener implements View.OnClickListener {

    final RecyclerTab1Fragment fragment;

    DrawerClickListener(RecyclerTab1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof HomeTabActivity) {
            HomeTabActivity bindingActivity = (HomeTabActivity) fragment.getActivity();
            // The drawer belongs to the parent activity, so nothing opens when the home activity
            // is not nested in TabMainActivity.
            if (bindingActivity.getParent() instanceof TabMainActivity) {
                ((TabMainActivity) bindingActivity.getParent()).openDrawer();
            }
        }
        // Tracking runs on every click, even when no drawer opened; the status value is the
        // red-node builder's utHasRootRedDot result.
        TrackFacade.initClickStatusAndClick(v, JParamBuilder.make(UTCtrlParam.JRT_BTN_TOPBAR_RIGHT).add(ParamType.PARAM_STATUS.getName(), JuApp.getApp().getCachedVariables().getRedNodeBuilder().utHasRootRedDot()).add(ParamType.PARAM_ACTION.getName(), "click"));
    }
}
