/*
 * Dismisses a header view. On click it hides the view, records the dismissal in shared preferences
 * under "SP_SETTING", and tracks the click under JSC_TAB_CLOSE.
 */
package com.taobao.ju.android.jushoucang;

import android.content.SharedPreferences;
import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.ju.track.builder.TrackBuilder;

class CloseHeaderClickListener implements View.OnClickListener {
    final JuShouCangActivity activity;
    final View view;

    CloseHeaderClickListener(final JuShouCangActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // GONE also frees the header's layout space.
        view.setVisibility(View.GONE);
        SharedPreferences.Editor edit = PreferenceUtil.get(
                activity.getApplicationContext(),
                "SP_SETTING").edit();
        edit.putBoolean("shou_cang_header_close_clicked", true);
        // apply() writes to disk in the background without blocking the click handler, while the
        // in-memory value updates at once.
        edit.apply();

        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.JSC_TAB_CLOSE), true);

    }
}
