/*
 * Handles a speed chosen on the wheel's long-press selector. It logs a click event carrying the
 * page's category, pager index and chosen velocity, then turns that velocity into the scroll step
 * and passes it to the wheel button's animation. All state it reads and changes lives on the
 * parent's provider; it keeps none of its own.
 */
package com.quariza.ju.android.homepage.ext.impl;

import android.util.DisplayMetrics;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.quariza.ju.android.homepage.ext.impl.wheel.WheelController;

class WheelSpeedListener implements WheelController.OnSelectSpeedListener {
    /**
     * Every read and write in onSelectSpeed goes through this parent's provider.
     */
    final WheelLongClickListener parent;

    WheelSpeedListener(WheelLongClickListener wheelLongClickListener) {
        this.parent = wheelLongClickListener;
    }

    @Override
    public void onSelectSpeed(int velocity) {
        TrackBuilder2 builder = TrackBuilder2.make(parent.provider.mContext, UTCtrlParam.JRT_LIST_WHEEL_MODE)
                .add(ParamType.PARAM_TITLE.name, parent.provider.mCategoryName)
                .add(ParamType.PARAM_PAGER_POS.name, parent.provider.mPageIndex)
                .add(ParamType.PARAM_ACTION.name, "longClick")
                .add(ParamType.PARAM_TAG.name, velocity);
        UserTrackHelper.click(parent.provider.wheelButton, builder, true);

        DisplayMetrics dm = Global.getApplication().getResources().getDisplayMetrics();
        // Converts the chosen velocity into pixels per frame. With scaledDensity 3 and velocity 4:
        // 3 * 4 / 1.5 = 8, plus 1 gives 9 px. The +1 keeps the step at 1 even for velocity 0.
        parent.provider.mScrollStep = (int) (dm.scaledDensity * velocity / 1.5f) + 1;
        // The animation gets the raw velocity; only mScrollStep is scaled by screen density.
        parent.provider.wheelButton.setWheelAnimSpeed(velocity);
    }
}
