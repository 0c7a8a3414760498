/*
 * Click handler for one period cell; a period can be picked only after a date, otherwise a short
 * toast asks for the date first.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.taobao.android.purchase.kit.R;

final class PeriodItemClickListener implements View.OnClickListener {
	final ShipDatePickerPanel panel;
	final CheckBox checkBox;

	PeriodItemClickListener(ShipDatePickerPanel panel, CheckBox checkBox) {
		this.panel = panel;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		if (panel.selectedDate == null) {
			String msg = panel.activity.getString(R.string.Purchase_Panel_ShipDatePicker_DateFirstTips);
            Toast.makeText(panel.activity, msg, Toast.LENGTH_SHORT).show();
		} else {
			// Clicking the already checked period does nothing, so a period can't be cleared here;
			// otherwise the boxes act like radio buttons, and the box's tag, which holds the
			// period text, becomes the selection.
			if (!checkBox.isChecked()) {
				for (CheckBox cb : panel.periodCheckBoxes) {
					cb.setChecked(cb == checkBox);
				}
				panel.selectedPeriod = (String) checkBox.getTag();
			}
		}
	}
}
