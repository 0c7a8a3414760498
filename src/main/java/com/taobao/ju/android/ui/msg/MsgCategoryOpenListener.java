/*
 * Handles the open control in the message category screen's push-tips header. It hides the header,
 * stores the message switch as on, registers the push service, logs the click and shows a
 * confirmation toast.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.ToastUtil2;
import com.taobao.ju.track.builder.TrackBuilder;

class MsgCategoryOpenListener implements View.OnClickListener {


    final MsgCategoryActivity activity;

    MsgCategoryOpenListener(final MsgCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipLayout.setVisibility(View.GONE);
        // Storage, registration and the toast all receive the application context rather than the
        // activity itself.
        MessageManager.saveMsgSwitch(activity.getApplicationContext(), true);
        AgooFacade.registAgooService(activity.getApplicationContext());
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.MSG_HEADER_OPEN), true);
        ToastUtil2.showToast(activity.getApplicationContext(), "消息推送开启成功");
    }
}
