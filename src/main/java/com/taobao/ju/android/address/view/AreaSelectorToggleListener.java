/*
 * Toggles the area selector block of ModifyAddressActivity on click, but only once province data
 * is ready; until then it shows a short wait toast instead.
 */
package com.taobao.ju.android.address.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class AreaSelectorToggleListener implements View.OnClickListener {
    final ModifyAddressActivity activity;

    AreaSelectorToggleListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (!activity.mIsProvinceDataInited) {
            Toast.makeText(activity, "请稍等，正在载入城市数据", Toast.LENGTH_SHORT).show();
        } else {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard before the selector is shown or hidden.
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Any state other than VISIBLE, including INVISIBLE, counts as hidden and switches to
            // VISIBLE; VISIBLE switches to GONE.
            if (activity.mAreaSelectorBlock.getVisibility() != View.VISIBLE) {
                activity.mAreaSelectorBlock.setVisibility(View.VISIBLE);
            } else {
                activity.mAreaSelectorBlock.setVisibility(View.GONE);
            }
        }
    }
}
