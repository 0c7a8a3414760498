/*
 * HomeWeexActivity registers this listener for SMALLFLOATVIEW only while resumed, and it hands
 * each changed type to tryShowFloatViewImmediately, ignoring the data payload.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

class WeexSmallFloatViewListener implements MiscDataChangedListener {

    private final HomeWeexActivity activity;

    WeexSmallFloatViewListener(HomeWeexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMiscDataChanged(MiscType dataType, MiscData data) {
        activity.tryShowFloatViewImmediately(dataType);
    }
}
