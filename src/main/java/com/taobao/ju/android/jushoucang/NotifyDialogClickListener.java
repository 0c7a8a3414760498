/*
 * Handles button clicks in the notification dialog activity. Only the positive button marks the
 * intent's message as read, opens the matching page, cancels the notification and sends a tracking
 * event. Any other click, including cancel, just finishes the activity. The page chosen depends on
 * the activity's itemCount, juId, itemId and onlineStartTime fields.
 */
package com.taobao.ju.android.jushoucang;

import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.nav.NavRouter;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class NotifyDialogClickListener implements View.OnClickListener {

	final JuShouCangNotifyActivity activity;
	
	NotifyDialogClickListener(final JuShouCangNotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final int res_id = v.getId();
        // The cancel test adds nothing, since only an id equal to the positive button passes.
        if (res_id != R.id.jhs_dialog_cancel && res_id == R.id.jhs_dialog_positive) {
        	// Any failure here is logged and swallowed, for example a "msg" extra that is not an
        	// AgooMsg. Navigation still runs afterwards.
        	try {
				Serializable msg = activity.getIntent().getSerializableExtra("msg");
				if(msg!=null){
					// 当前为已读状态
					AgooMsg msg2 = (AgooMsg)msg;
					msg2.isRead = true;
					MessageManager.saveMsg(activity, msg2);
				}
			} catch (Exception e) {
				Logger.e("JuShouCangNotifyActivity", e);
			}
        //针对特定消息进行导航
        if(activity.itemCount==1){
        	Map<String,String> args = new HashMap<String,String>();
        	args.put(ParamType.PARAM_JU_ID.name, ""+activity.juId);
        	args.put(ParamType.PARAM_ITEM_ID.name, ""+activity.itemId);
        	NavRouter.from(activity).withExtras(BundleUtils.convert(args)).toUri("jhs://go/ju/item_detail");
        }else if(activity.itemCount>1){
    		Bundle bundle = new Bundle();
    		bundle.putLong("online_start_time", activity.onlineStartTime);
    		NavRouter.from(activity).withExtras(bundle)
    				.toUri("jhs://go/ju/collection");
        }
        activity.cancelNotification();
        
		UserTrackHelper.ext(TrackBuilder.make(UTCtrlParam.EXT_LOCAL_NOTIFICATION).add(
				ParamType.PARAM_ACTION.name,"ok")
				);
        }
        // Runs for every click, so the dialog activity always closes.
        activity.finish();
	}

}
