/*
 * Click handler for the back-to-top image. It runs the owning fragment's back policy first, then
 * logs a click tagged "toTop".
 */
package com.taobao.ju.android.ui.item.recycler;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.track.param.JParamBuilder;

class BackToTopClickListener implements View.OnClickListener{
	
	final BaseRecyclerItemListFragment fragment;

	BackToTopClickListener(BaseRecyclerItemListFragment f) {
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		fragment.backPolicy();
        JParamBuilder builder = JParamBuilder.make(fragment.getActivity(), UTCtrlParam.FLOAT_VIEW_NOT_JUMP)
                .add(ParamType.PARAM_TITLE.getName(), "toTop");
        // The click is attributed to the fragment's back-to-top image field, not to the clicked
        // view v.
        TrackFacade.click(fragment.mBackToTopImg, builder);
	}

};
