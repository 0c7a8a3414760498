/*
 * Click handler for a debug-list toggle that switches an item between branches: it recolors the
 * button, writes the matching branch value into the bean's groupValue and saves the bean through
 * the hosting AbDebugActivity.
 */
package com.tmall.abtest.debug;

import android.view.View;
import android.widget.ToggleButton;

import com.tmall.abtest.model.AbItemBean;

class ToggleClickListener implements View.OnClickListener {

    final AbDebugActivity.ListViewAdapter adapter;
    final AbItemBean bean;

    ToggleClickListener(AbDebugActivity.ListViewAdapter adapter, AbItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ToggleButton tb = (ToggleButton)v;
        tb.setBackgroundColor(tb.isChecked() ? AbDebugActivity.COLOR_A_CHECK
                : AbDebugActivity.COLOR_B_UNCHECK);
        // Checked maps to VALUE_A_BRANCH and unchecked to VALUE_B_BRANCH; the cast requires the
        // adapter's mContext to be an AbDebugActivity.
        bean.groupValue = tb.isChecked() ? AbDebugActivity.VALUE_A_BRANCH
                : AbDebugActivity.VALUE_B_BRANCH;

        ((AbDebugActivity)adapter.mContext).saveCustomConfig(bean);
    }

}
