/*
 * Reacts to a misc-data push by marking the activity's big float view update as coming from a
 * listener, then asking the activity to try showing the float view for the changed type straight
 * away.
 */
package com.taobao.ju.android.ui.common;

import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.verify.Verifier;

class BigFloatViewActivityListener implements MiscDataChangedListener {
  final JuActivity activity;

  BigFloatViewActivityListener(JuActivity juActivity) {
    activity = juActivity;
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public void onMiscDataChanged(MiscType type, MiscData data) {
    Logger2.i("JuActivity", "get push message by bigMiscDataChangedListener ");
    // Set before the call, so the flag is already true while tryShowFloatViewImmediately runs.
    activity.mBigFloatViewUpdateFromListener = true;
    activity.tryShowFloatViewImmediately(type);
  }
}
