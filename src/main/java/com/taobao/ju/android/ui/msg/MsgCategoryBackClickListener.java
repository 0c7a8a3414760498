/*
 * Handles the back control on the message category screen. A click finishes MsgCategoryActivity
 * and then logs a click event tagged MSG_CATEGORY_BACK through JUT.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class MsgCategoryBackClickListener implements View.OnClickListener {

    final MsgCategoryActivity activity;

    MsgCategoryBackClickListener(MsgCategoryActivity activity) {
        this.activity = activity;
        // Constant false, so this branch never runs.
        if (false) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        JUT.click(v, JParamBuilder.make(UTCtrlParam.MSG_CATEGORY_BACK), false);
    }

}
