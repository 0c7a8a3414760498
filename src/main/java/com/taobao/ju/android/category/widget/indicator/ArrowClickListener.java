/*
 * Handles taps on the category arrow: it flips the manager's popup between shown and hidden, then
 * records the click for user tracking.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

class ArrowClickListener implements View.OnClickListener {

    final BaseIndicatorManager manager;

    ArrowClickListener(BaseIndicatorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        if (manager.popupManager != null) {
            if (manager.popupManager.isShow()) {
                manager.popupManager.hide();
            } else {
                manager.popupManager.show();
            }
            // Tracking runs only when a popup exists, and it fires on both show and hide with the
            // same fixed title, action and pager-position values.
            JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JFL_CATEGORY).add(ParamType.PARAM_TITLE.getName(), "arrow")
                    .add(ParamType.PARAM_ACTION.getName(), "click").add(ParamType.PARAM_PAGER_POS.getName(), "arrow");
            JUT.initClickStatusAndClick(v, builder);
        }
    }
}
