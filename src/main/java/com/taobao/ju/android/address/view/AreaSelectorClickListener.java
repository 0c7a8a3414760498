/*
 * Shows or hides the area selector block on the address editor, after dismissing the soft
 * keyboard. Until the province data is ready, as tracked by mIsProvinceDataInited, it only shows a
 * toast.
 */
package com.taobao.ju.android.address.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class AreaSelectorClickListener implements View.OnClickListener {

    final ModifyAddressActivity activity;

    AreaSelectorClickListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // WheelInitTask sets this flag once the wheels are built, so taps before that task runs
        // only show the toast.
        if (!activity.mIsProvinceDataInited) {
            Toast.makeText(activity, "请稍等，正在载入城市数据", Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
        if (activity.mAreaSelectorBlock.getVisibility() != View.VISIBLE) {
            activity.mAreaSelectorBlock.setVisibility(View.VISIBLE);
        } else {
            activity.mAreaSelectorBlock.setVisibility(View.GONE);
        }
    }
}
