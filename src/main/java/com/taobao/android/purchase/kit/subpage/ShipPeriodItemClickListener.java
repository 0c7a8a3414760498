/*
 * Click handler for one period row. It makes the period boxes behave like radio buttons and
 * records the chosen period on the page.
 */
package com.taobao.android.purchase.kit.subpage;

import android.view.View;
import android.widget.CheckBox;

import com.taobao.android.purchase.kit.R;
import com.taobao.verify.Verifier;

class ShipPeriodItemClickListener implements View.OnClickListener {
	
	final ShipDatePickerPage page;
	final CheckBox box;
	
	ShipPeriodItemClickListener(ShipDatePickerPage page, CheckBox box) {
		this.page = page;
		this.box = box;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		// A period can only be chosen after a date; until then a hint is shown and nothing
		// changes.
		if (page.selectedDate == null) {
			page.pageContainer
					.showMsg(page.context
							.getString(R.string.Purchase_Page_ShipDatePicker_DateFirstTips));
			return;
		}
		// Clicking the already checked period does nothing; otherwise only this box stays checked,
		// and its tag becomes selectedPeriod.
		if (!box.isChecked()) {
			for (CheckBox item : page.periodBoxes) {
				item.setChecked(item == box);
			}
			page.selectedPeriod = (String) box.getTag();
		}
	}

}
