/*
 * Forwards a tap to the fragment's toggleSaveTrafficMode, passing mSaveTrafficMode's checked state
 * as read at click time. It does no flipping or tracking of its own.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.verify.Verifier;

class SaveTrafficModeClickListener implements View.OnClickListener {

    final SettingFragment settingFragment;

    SaveTrafficModeClickListener(SettingFragment fragment) {
        settingFragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        settingFragment.toggleSaveTrafficMode(view, settingFragment.mSaveTrafficMode.isChecked());
    }
}
