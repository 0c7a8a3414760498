/*
 * Forwards each misc-data change to the home activity, asking it to try to show its floating view
 * for the request type that changed; the data itself is not passed on.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

class FloatViewListener implements MiscDataChangedListener {

    final HomeBaseActivity activity;

    FloatViewListener(HomeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMiscDataChanged(MiscType request, MiscData data) {
        activity.tryShowFloatViewImmediately(request);
    }
}
