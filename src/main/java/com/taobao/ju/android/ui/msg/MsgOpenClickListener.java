/*
 * Turns on message push from the category screen's tip banner. It hides the banner, saves the push
 * switch as on, registers the Agoo service, tracks the click and shows a success toast.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder;

class MsgOpenClickListener implements View.OnClickListener {

    final MsgCategoryActivity activity;

    MsgOpenClickListener(MsgCategoryActivity msgCategoryActivity) {
        activity = msgCategoryActivity;
    }

    @Override
    public void onClick(View v) {
        activity.tipLayout.setVisibility(View.GONE);
        // The switch is saved before the service is registered, so the stored setting is already
        // on when registration starts.
        MessageManager.saveMsgSwitch(activity.getApplicationContext(), true);
        AgooFacade.registAgooService(activity.getApplicationContext());
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.MSG_HEADER_OPEN), true);
        // The toast is shown once the preceding calls have returned, without inspecting any result
        // from them.
        ToastUtil.showToast(activity.getApplicationContext(), "消息推送开启成功");
    }
}
