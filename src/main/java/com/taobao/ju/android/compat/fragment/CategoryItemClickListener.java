/*
 * Handles a tap on an entry in the category popup. It looks up the tapped category's tab position
 * through the fragment, stores that position, closes the popup, caches the category name app-wide
 * and sends a click tracking event.
 */
package com.taobao.ju.android.compat.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.model.CategoryMO;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final Tab1Fragment fragment;

    CategoryItemClickListener(final Tab1Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        CategoryMO cat = (CategoryMO) parent.getItemAtPosition(position);
        // The position comes from the fragment's name-to-position map. If the map is absent or the
        // name is unknown, the result is null and the tap does nothing at all, not even tracking.
        Integer catpos = fragment.getPosByCatName(cat.name);
        if (catpos != null) {
            fragment.mCateIndex = catpos;
            fragment.hideCategoryPopup();
            JuApp.getApp().getCachedVariables().setLastCategoryName(cat.name);
            // The event carries the resolved tab position rather than the adapter position, plus
            // the category's own click parameters.
            UTExtSender.click(view,
                    JParamBuilder.make(UTCtrlParam.JRT_BTN_QUICK_CATEGORY)
                            .add(ParamType.PARAM_POS.getName(), catpos)
                            .add(ParamType.PARAM_TITLE.getName(), cat.name)
                            .addAll(JTrackParams.getClickParams(cat.trackParams))
            );
        }
    }
}
