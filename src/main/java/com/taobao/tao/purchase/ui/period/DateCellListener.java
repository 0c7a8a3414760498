/*
 * Makes the tapped date the only checked box among the popup's dateBoxes and lets onDateChecked
 * pick a recommended period; tapping an already checked date does nothing.
 */
package com.taobao.tao.purchase.ui.period;

import android.view.View;
import android.widget.CheckBox;

class DateCellListener implements View.OnClickListener {
	final DeliveryPopup popup;
	final CheckBox box;

	DateCellListener(DeliveryPopup deliveryPopup,CheckBox box) {
		popup = deliveryPopup;
		this.box = box;
	}

	@Override
	public void onClick(View v) {
		if (!box.isChecked()) {
			
			for (CheckBox dateBox : popup.dateBoxes) {
				dateBox.setChecked(dateBox == box);
			}

			popup.onDateChecked(box,true);
		}
	}
}
