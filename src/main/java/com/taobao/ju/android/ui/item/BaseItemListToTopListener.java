/*
 * Click handler for the back-to-top button: it asks the fragment to run backPolicy first, then
 * records the click with a FLOAT_VIEW_NOT_JUMP parameter set titled "toTop".
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

class BaseItemListToTopListener implements View.OnClickListener {


    final BaseJuItemListFragment fragment;

    BaseItemListToTopListener(BaseJuItemListFragment apiBase) {
        this.fragment = apiBase;
    }

    @Override
    public void onClick(View v) {
        fragment.backPolicy();
        // The click is tracked against the fragment's mBackTopImg, not the clicked view v.
        TrackFacade.click(fragment.mBackTopImg, JParamBuilder.make(fragment.getActivity(),
                UTCtrlParam.FLOAT_VIEW_NOT_JUMP).add(ParamType.PARAM_TITLE.getName(), "toTop"));
    }

}
