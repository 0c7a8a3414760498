/*
 * Handles the action bar's back button on the item detail page: it logs a click event carrying the
 * current item and ju ids, then finishes the host activity.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * 返回按钮点击监听器
 */
class BackClickListener implements View.OnClickListener {
    /** 引用对应的Activity标的 */
    final ItemDetailActivity activity;

    /**
     * 构造函数
     * 
     * @param host
     *            宿主
     *            
     */
    BackClickListener(ItemDetailActivity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {

		// Each id is sent as null when the parameter model is absent, for example after onDestroy
		// has cleared it, so the click is still logged.
		UserTrack.click(
				v,
				TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Back)
                        .add(ParamType.PARAM_ITEM_ID.getName(),
                                activity.mParameterModel == null ? null : activity.mParameterModel.getItemId())
                        .add(ParamType.PARAM_JU_ID.getName(),
                                activity.mParameterModel == null ? null : activity.mParameterModel.getJuId()), false);
        
        activity.finish();
    }
}
