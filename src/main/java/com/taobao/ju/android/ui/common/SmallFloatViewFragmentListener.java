/*
 * Fragment counterpart of the small float view push handler: on a misc-data change it marks the
 * fragment's small float view update as coming from a listener and asks the fragment to try
 * showing the float view for that type right away.
 */
package com.taobao.ju.android.ui.common;

import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.verify.Verifier;

class SmallFloatViewFragmentListener implements MiscDataChangedListener {
    final JuFragment fragment;

    SmallFloatViewFragmentListener(JuFragment juFragment) {
        fragment = juFragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onMiscDataChanged(MiscType type, MiscData data) {
        Logger2.i("JuFragment", "get push message by smallMiscDataChangedListener ");

        // Set before the call so the flag already holds true while tryShowFloatViewImmediately
        // runs.
        fragment.mSmallFloatViewUpdateFromListener = true;
        fragment.tryShowFloatViewImmediately(type);
    }
}
