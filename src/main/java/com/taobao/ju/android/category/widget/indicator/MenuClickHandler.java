/*
 * Handles a pick from the category popup menu: a picked category is stored on the shared popup
 * manager, the popup is hidden, the category's score is raised, the tab indicator moves to the
 * same position and the click is tracked.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.view.View;

import com.taobao.ju.android.category.widget.popup.CategoryMenuAdapter;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

class MenuClickHandler implements CategoryMenuAdapter.IMenuClick {

    final BaseIndicatorManager manager;

    MenuClickHandler(BaseIndicatorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMenuClick(View v, CategoryMO mo, int position) {
        // A null category does nothing: the popup stays open and no click is tracked.
        if (mo != null) {
            manager.popupManager.mLastCategoryMO = mo;
            manager.popupManager.hide();
            // the instance is made on first use, as the home tab's category popup does
            Ju.getInstance(Global.getApplication()).updateCategoryScore(mo.name);
            // The menu position is used directly as the tab index, so menu order must match tab
            // order.
            if (manager.tabIndicator != null) {
                manager.tabIndicator.setCurrentItem(position);
            }
            // The tracked pager position is 1-based, one more than the menu position.
            JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JFL_CATEGORY_MORE).add(ParamType.PARAM_TITLE.getName(), mo.name).add(
                    ParamType.PARAM_ACTION.getName(), "click").add(ParamType.PARAM_PAGER_POS.getName(), (position + 1) + "");
            // The category's own track parameters feed the click parameters.
            builder.add(JUT.updateNextAndGetClickParams(mo.trackParams));
            JUT.initClickStatusAndClick(v, builder);
        }
    }
}
