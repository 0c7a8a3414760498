/*
 * Handles a tap on one option of a RadioComponent by changing checked flags in the component's
 * shared options list, then redrawing through refreshImages. The rules depend on fields.optionNum
 * and fields.isNeeded: single required choice, single optional choice, or multiple choice capped
 * at optionNum. Taps are ignored when optionNum is below 1.
 */
package com.taobao.ugc.rate.widget;

import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ugc.rate.fields.RadioItemData;
import com.taobao.ugc.rate.util.ToastUtil;

class RadioItemClickListener implements View.OnClickListener {
    final RadioComponent owner;
    final RadioItemData item;
    final int index;

    RadioItemClickListener(RadioComponent owner, RadioItemData item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        boolean isChecked = (item.getIsChecked() == 1);

        // Single required choice: a tap checks this option and clears all the others. Tapping the
        // checked option does nothing, so one option always stays selected.
        if (!isChecked && owner.fields.optionNum == 1 && owner.fields.isNeeded) {
            item.setIsChecked(1);

            for (int i = 0; i < owner.options.size(); ++i) {
                if (i != index) {
                    owner.options.get(i).setIsChecked(0);
                }
            }

            owner.refreshImages();

        } else if (owner.fields.optionNum == 1 && !owner.fields.isNeeded) {
            if (!isChecked) {
                owner.options.get(index).setIsChecked(1);

                for (int i = 0; i < owner.options.size(); i++) {
                    if (i != index) {
                        owner.options.get(i).setIsChecked(0);
                    }
                }

                owner.refreshImages();
            } else {
                owner.options.get(index).setIsChecked(0);
                owner.refreshImages();
            }

        } else if (owner.fields.optionNum > 1) {
            // With optionNum 3 and three options checked, tapping a fourth only shows the title
            // plus a limit message. Unchecking is always allowed.
            if (!isChecked && owner.countChecked() >= owner.fields.optionNum) {
                ToastUtil.showToast(owner.getContext(), owner.fields.title.concat(
                        String.format(owner.getContext().getString(R.string.rate_ugc_radio_max_select_item),
                                String.valueOf(owner.fields.optionNum))));
            } else if (!isChecked) {
                owner.options.get(index).setIsChecked(1);
                owner.refreshImages();
            } else {
                owner.options.get(index).setIsChecked(0);
                owner.refreshImages();
            }
        }
    }
}
