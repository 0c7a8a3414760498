/*
 * Forwards every notice data change to its ActivityNotice, ignoring the type and payload, so the
 * notice is re-checked against the new data.
 */
package com.taobao.ju.android.common.ui;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

class NoticeDataListener implements MiscDataChangedListener {

    final ActivityNotice host;

    NoticeDataListener(ActivityNotice an) {
        this.host = an;
    }

    @Override
    public void onMiscDataChanged(MiscType type, MiscData data) {
        host.onNoticeDataChanged();
    }
}
