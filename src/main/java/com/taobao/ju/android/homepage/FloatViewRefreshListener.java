/*
 * Reacts to a misc-data change by passing only the changed request type to the activity's
 * tryShowFloatViewImmediately, the same action FloatViewListener takes; the data argument is
 * ignored.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

class FloatViewRefreshListener implements MiscDataChangedListener {

    final HomeBaseActivity activity;

    FloatViewRefreshListener(HomeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMiscDataChanged(MiscType request, MiscData data) {
        activity.tryShowFloatViewImmediately(request);
    }
}
