/*
 * Ignores the clicked view and asks its SettingFragment to run downLoadTaobaoHelper.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.verify.Verifier;

class TaobaoHelperDownloadClickListener implements View.OnClickListener {

    final SettingFragment settingFragment;

    TaobaoHelperDownloadClickListener(SettingFragment fragment) {
        settingFragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        settingFragment.downLoadTaobaoHelper();
    }
}
