/*
 * Click handler for a debug-list checkbox: copies its checked state into the row bean's testExpose
 * flag, which AbStatistic.commitExposureUt reads to show a verification toast, and has the
 * adapter's AbDebugActivity save that bean.
 */
package com.tmall.abtest.debug;

import android.view.View;
import android.widget.CheckBox;

import com.tmall.abtest.model.AbItemBean;

class ExposeClickListener implements View.OnClickListener {

    final AbDebugActivity.ListViewAdapter adapter;
    final AbItemBean bean;

    ExposeClickListener(AbDebugActivity.ListViewAdapter adapter, AbItemBean item) {
        this.adapter = adapter;
        this.bean = item;
    }

    @Override
    public void onClick(View v) {
        CheckBox cb = (CheckBox)v;
        bean.testExpose = cb.isChecked();
        ((AbDebugActivity)adapter.mContext).saveCustomConfig(bean);
    }

}
