/*
 * Bridges a click on the custom switch button to the fragment, passing the switch and its current
 * checked state to the fragment's toggle method.
 */
package com.taobao.ju.android.ui.setting;

class QingQuSwitchClickListener implements JuSwitchButton.onClickListener {
    final SettingFragment fragment;

    QingQuSwitchClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.toggleQingQuSwitch(fragment.mQingQuSwitch, fragment.mQingQuSwitch.isChecked());
    }
}
