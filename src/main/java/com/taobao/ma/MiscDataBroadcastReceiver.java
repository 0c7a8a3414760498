/*
 * Refreshes AR assets from the current thunderball config whenever the thunderball broadcast
 * arrives, so updates need not wait for the scanning screen to open.
 */
package com.taobao.ma;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.ar.ARAssetHelper;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;

public class MiscDataBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the thunderball broadcast triggers an asset update. Other actions are ignored.
        if ("com.taobao.ju.android.miscdata.thunderball".equals(intent.getAction())) {
            // Makes the same update call as GarreTixFragment.onCreateView, but leaves that
            // fragment's cached share URL, picture and ten-minute timestamp untouched.
            ARAssetHelper.update(context.getApplicationContext(), MiscDataUtil.getThunderball(), false);
        }
    }
}
