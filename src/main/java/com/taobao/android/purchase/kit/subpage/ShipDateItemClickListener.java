/*
 * Click handler for one date row. It makes the date boxes behave like radio buttons, then has the
 * page refresh the periods for the new date.
 */
package com.taobao.android.purchase.kit.subpage;

import android.view.View;
import android.widget.CheckBox;

import com.taobao.verify.Verifier;

class ShipDateItemClickListener implements View.OnClickListener {

	final ShipDatePickerPage page;
	final CheckBox box;

	ShipDateItemClickListener(ShipDatePickerPage page, CheckBox box) {
		this.page = page;
		this.box = box;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Clicking the date that is already checked does nothing, so the current period stays.
		// Otherwise only this box stays checked, and selectDate picks the recommended period.
		if (!box.isChecked()) {
			for (CheckBox item : page.dateBoxes) {
				item.setChecked(item == box);
			}
			page.selectDate(box, true);
		}
	}

}
