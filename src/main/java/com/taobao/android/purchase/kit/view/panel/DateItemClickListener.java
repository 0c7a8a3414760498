/*
 * Click handler for one date cell: it acts only when that cell's box is unchecked, checks it alone
 * among all date boxes, then has the panel select that date and apply a recommended period.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;
import android.widget.CheckBox;

final class DateItemClickListener implements View.OnClickListener {
	final ShipDatePickerPanel panel;
	final CheckBox checkBox;

	DateItemClickListener(ShipDatePickerPanel panel, CheckBox checkBox) {
		this.panel = panel;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		if (!checkBox.isChecked()) {
			for (CheckBox cb : panel.dateCheckBoxes) {
				cb.setChecked(cb == checkBox);
			}
			panel.selectDate(checkBox, true);
		}
	}
}
