/*
 * Handles taps on the back-to-top image of the item list fragment. It asks the fragment to run its
 * back policy, then records a click on that image with a title parameter of "toTop".
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class BackTopClickListener implements View.OnClickListener {
    /**
     * This is the owning fragment. The listener reads its fields directly.
     */
    final JuItemListFragment fragment;

    BackTopClickListener(JuItemListFragment juitemlistfragment)
    {
        this.fragment = juitemlistfragment;
        if(Boolean.FALSE.booleanValue())
            String.valueOf(Verifier.class);
    }

    @Override
    public void onClick(View view)
    {
        fragment.backPolicy();
        JUT.click(fragment.mBackTopImg, JParamBuilder.make(fragment.getActivity(), UTCtrlParam.FLOAT_VIEW_NOT_JUMP).add(ParamType.PARAM_TITLE.getName(), "toTop"), true);
    }
}
