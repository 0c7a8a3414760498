/*
 * Handles a tap on the shortcut row by flipping the fragment's mShortcutSwitch and passing the new
 * state to toggleShortcutSwitch.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.verify.Verifier;

class ShortcutRowClickListener implements View.OnClickListener {

    final SettingFragment settingFragment;

    ShortcutRowClickListener(SettingFragment fragment) {
        settingFragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        // The flip must come before the read so the fragment gets the post-tap value: for example,
        // an unchecked switch becomes checked and true is passed.
        settingFragment.mShortcutSwitch.setChecked(!settingFragment.mShortcutSwitch
                .isChecked());
        settingFragment.toggleShortcutSwitch(view, settingFragment.mShortcutSwitch
                .isChecked());
    }
}
