/*
 * Click handler that hands the back-to-top action to a JuItemListFragment and then records a
 * tracking event built from that fragment's activity.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * Same as the base-list variant but for JuItemListFragment. It calls backPolicy, then logs "toTop"
 * against mBackTopImg.
 */
class ItemListToTopListener implements View.OnClickListener {

    final JuItemListFragment fragment;

    ItemListToTopListener(JuItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.backPolicy();

        // Logs against mBackTopImg instead of v, with the title parameter fixed to "toTop", so
        // every click through this listener reports the same view and title.
        TrackFacade.click(fragment.mBackTopImg, JParamBuilder.make(fragment.getActivity(),
                UTCtrlParam.FLOAT_VIEW_NOT_JUMP).add(ParamType.PARAM_TITLE.getName(), "toTop"));
    }

}
