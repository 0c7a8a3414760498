/*
 * Passes mShortcutSwitch's checked state, read when the click arrives, to toggleShortcutSwitch
 * without flipping it, unlike the row handler.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.verify.Verifier;

class ShortcutSwitchClickListener implements View.OnClickListener {

    final SettingFragment settingFragment;

    ShortcutSwitchClickListener(SettingFragment fragment) {
        settingFragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        settingFragment.toggleShortcutSwitch(view, settingFragment.mShortcutSwitch
                .isChecked());
    }
}
