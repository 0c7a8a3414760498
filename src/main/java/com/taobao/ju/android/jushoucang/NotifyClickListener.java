/*
 * Handles the buttons of the local-notification dialog. Any click finishes the activity. The
 * positive button first marks the message read, opens a page chosen by the activity's itemCount,
 * cancels the notification and reports an "ok" event.
 */
package com.taobao.ju.android.jushoucang;

import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.param.TrackEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class NotifyClickListener implements View.OnClickListener {
    final JuShouCangNotifyActivity activity;

    NotifyClickListener(JuShouCangNotifyActivity notifyactivity) {
        activity = notifyactivity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the positive button takes this branch. The cancel button and any other id fall
        // straight through to finish().
        if (id != R.id.jhs_dialog_cancel && id == R.id.jhs_dialog_positive) {
            // A missing or unreadable "msg" extra, or a failure while saving, is logged and does
            // not stop the navigation below.
            try {
                Serializable serial = activity.getIntent().getSerializableExtra("msg");
                if (serial != null) {
                    AgooMsg msg = (AgooMsg) serial;
                    // 点击确定的话，设置该消息为已读
                    msg.isRead = true;
                    MessageManager.saveMsg(activity, msg);
                }
            } catch (Exception e) {
                LogUtil.error("JuShouCangNotifyActivity", e);
            }

            // One item opens its detail page with juId and itemId passed as strings. More than one
            // opens the collection list with onlineStartTime. A count of zero or less navigates
            // nowhere.
            if (activity.itemCount == 1) {
                Map<String, String> prefetchs = new HashMap<String, String>();
                prefetchs.put(ParamType.PARAM_JU_ID.getName(), "" + activity.juId);
                prefetchs.put(ParamType.PARAM_ITEM_ID.getName(), "" + activity.itemId);
                JuNavigator.from(activity)
                        .withExtras(BundleUtils.convert(prefetchs))
                        .toUri("jhs://go/ju/item_detail");
            } else if (activity.itemCount > 1) {
                Bundle bundle = new Bundle();
                bundle.putLong("online_start_time", activity.onlineStartTime);
                JuNavigator.from(activity)
                        .withExtras(bundle).toUri("jhs://go/ju/collection");
            }

            // Runs whether or not a page was opened.
            activity.cancelNotification();
            UserTrack.ext(TrackEvent.make(UTCtrlParam.EXT_LOCAL_NOTIFICATION).add(ParamType.PARAM_ACTION.getName(), "ok"));
        }
        activity.finish();
    }
}
