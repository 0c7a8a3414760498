/*
 * Makes the panel's date checkboxes act as a single-choice group and reports the chosen date to
 * the panel.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;
import android.widget.CheckBox;

class DateCheckClickListener implements android.view.View.OnClickListener {

    final ShipDatePickerPanel panel;
    final CheckBox checkbox;

    DateCheckClickListener(ShipDatePickerPanel panel, CheckBox checkbox) {
        this.panel = panel;
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View v) {
        if (checkbox.isChecked() == false) {
            // The loop variable shadows the field, so this.checkbox is needed to compare each box
            // against the one this listener owns.
            for (CheckBox checkbox : panel.dateCheckBoxes) {
                checkbox.setChecked(checkbox == this.checkbox);
            }

            panel.selectDate(checkbox, true);
        }
    }
}
