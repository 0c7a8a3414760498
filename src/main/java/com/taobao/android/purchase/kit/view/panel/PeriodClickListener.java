/*
 * Handles a delivery-period checkbox: a date must be picked first, then the period boxes behave as
 * a single-choice group.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.taobao.android.purchase.kit.R;

class PeriodClickListener implements android.view.View.OnClickListener {

    final ShipDatePickerPanel panel;
    final CheckBox checkbox;

    PeriodClickListener(ShipDatePickerPanel panel, CheckBox checkbox) {
        this.panel = panel;
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View v) {
        // With no date yet, shows a short tip toast and leaves every checkbox as it is.
        if (panel.selectedDate == null) {
            Toast.makeText(panel.activity, panel.activity.getString(R.string.Purchase_Panel_ShipDatePicker_DateFirstTips), Toast.LENGTH_SHORT).show();

            return;
        }

        if (checkbox.isChecked() == false) {
            for (CheckBox checkbox : panel.periodCheckBoxes) {
                checkbox.setChecked(checkbox == this.checkbox);
            }

            // Each period checkbox must carry a String tag, which becomes the selected period.
            panel.selectedPeriod = (String) checkbox.getTag();
        }
    }
}
