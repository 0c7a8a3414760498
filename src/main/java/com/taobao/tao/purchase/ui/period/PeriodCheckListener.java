/*
 * Click handler for one period checkbox in a DeliveryPopup. It makes the period boxes act as a
 * single choice once a date has been picked.
 */
package com.taobao.tao.purchase.ui.period;

import android.view.View;
import android.widget.CheckBox;

import com.taobao.tao.purchase.utils.PurchaseHelper;
import com.taobao.verify.Verifier;

class PeriodCheckListener implements View.OnClickListener {
    final DeliveryPopup selector;
    final CheckBox checkBox;

     PeriodCheckListener(DeliveryPopup selector, CheckBox checkBox) {
        this.selector = selector;
        this.checkBox = checkBox;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a selected date, the click only shows a toast and selectedPeriod stays
        // unchanged.
        if (selector.selectedDate == null) {
            PurchaseHelper.showToast("请先选择日期");
        } else if (!checkBox.isChecked()) {
            // Checks only the clicked box and unchecks every other box in periodBoxes. It then
            // stores the clicked box's tag, a String, as selectedPeriod.
            for (CheckBox box : selector.periodBoxes) {
                box.setChecked((box == checkBox));
            }
            selector.selectedPeriod = (String) checkBox.getTag();
        }
    }
}
