package com.taobao.ju.android.category.widget.indicator;

import android.view.View;

import com.taobao.ju.android.category.widget.popup.CategoryMenuAdapter;
import com.taobao.ju.android.common.AppContext;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.EventBuilder;
import com.taobao.ju.track.server.JTrackParams;

class MenuClickHandler implements CategoryMenuAdapter.IMenuClick {

    final BaseIndicatorManager manager;

    MenuClickHandler(BaseIndicatorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMenuClick(View v, CategoryMO mo, int position) {
        if (mo != null) {
            manager.popupManager.mLastCategoryMO = mo;
            manager.popupManager.hide();
            AppContext.getInstance().updateCategoryScore(mo.name);
            if (manager.tabIndicator != null) {
                manager.tabIndicator.setCurrentItem(position);
            }
            // The tracked pager position is 1-based, one more than the menu position.
            EventBuilder builder = EventBuilder.make(UTCtrlParam.JFL_CATEGORY_MORE).add(ParamType.PARAM_TITLE.getName(), mo.name).add(
                    ParamType.PARAM_ACTION.getName(), "click").add(ParamType.PARAM_PAGER_POS.getName(), (position + 1) + "");
            JTrackParams trackParams = UserTrackHelper.updateNextAndGetClickParams(mo.trackParams);
            builder.add(trackParams);
            UserTrackHelper.initClickStatusAndClick(v, builder);
        }
    }
}
