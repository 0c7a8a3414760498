/*
 * Shows a live-broadcast status label inside a box. load checks the model and context, then
 * refreshStatus inflates the view. If the start time is still ahead of the synchronized server
 * time, the label shows the scheduled hour and minute. Otherwise the box asks the live detail
 * service for the state, taking both ids from the live URL's query string. The reply goes to a
 * LiveStatusListener built around this box, and onDestroy cancels outstanding requests and clears
 * that listener.
 */
package com.taobao.ju.android.common.box.extra;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.business.LiveDetailBusiness;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.text.SimpleDateFormat;

public class LiveStatusBox extends Box implements View.OnClickListener {

    private static final String TAG = LiveStatusBox.class.getSimpleName();

    private LiveStatusData liveStatusData;
    private LiveDetailBusiness liveDetailBusiness;
    /**
     * Start times must match this pattern exactly; a string that doesn't parse throws, and
     * refreshStatus catches and logs it, leaving the label as inflated.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
	    "yyyy-MM-dd HH:mm:ss");
    private FrameLayout container;
    TextView statusText;

    @Override
    public boolean load(double x, double y, double width, double height,
	    IBoxSysHandler handler, BoxModel boxModel) {
	if (!super.load(x, y, width, height, handler, boxModel)) {
	    return false;
	}
	// The cast assumes the engine pairs this box with LiveStatusData; any other model type throws
	// ClassCastException here.
	liveStatusData = (LiveStatusData) boxModel;
	// Returning false rejects the box, because refreshStatus needs both the data map and a context
	// to inflate the view and read the start time.
	if (null == liveStatusData || liveStatusData.dataMap == null
		|| handler == null || handler.getContext() == null) {
	    return false;
	}

	refreshStatus();

	return true;
    }

    private void refreshStatus() {
	container = (FrameLayout) LayoutInflater.from(handler.getContext())
		.inflate(R.layout.jhs_live_status_layout, null);
	statusText = (TextView) container
		.findViewById(R.id.jhs_live_status);
	// boxView is assigned before any time check, so the box has a view even when parsing fails or
	// the detail request is used.
	this.boxView = container;

	String starttime = liveStatusData.getStartTime();
	try {
	    if (!TextUtils.isEmpty(starttime)) {
		// Worked example: a future start at 20:30:00 gives " 20点30分直播"; a start at 20:00:00 has
		// zero minutes and gives " 20点直播".
		if (dateFormat.parse(starttime).getTime() > ServerTimeSynchronizer
			.getLocalServTime()) {
		    int h = dateFormat.parse(starttime).getHours();
		    int m = dateFormat.parse(starttime).getMinutes();
		    String hintStr = " " + h + "点";
		    if (m > 0) {
			hintStr = hintStr + m + "分";
		    }
		    statusText.setText(hintStr + "直播");
		} else {
		    // A start time equal to or earlier than server time means the broadcast may be
		    // running, so the label is left for the detail reply to decide.
		    requestLiveDetail();
		}
	    } else {
		requestLiveDetail();
	    }
	} catch (Exception e) {
	    LogUtil.e(TAG, e);
	}
    }

    private void requestLiveDetail() {
	try {
	    if (liveDetailBusiness == null) {
		liveDetailBusiness = new LiveDetailBusiness(
			handler.getContext(), null);
	    }
	    // The URL must carry "userId" and "id" query parameters, or the missing ids go out as
	    // null. A null URL makes Uri.parse throw, which is caught and logged.
	    Uri uri = Uri.parse(liveStatusData.getLiveUrl());
	    String liveId = uri.getQueryParameter("userId");
	    String channelId = uri.getQueryParameter("id");
	    liveDetailBusiness.getLiveDetail(liveId, channelId, netListener);
	} catch (Exception e) {
	    LogUtil.e(TAG, e);
	}
    }

    /**
     * 接口的回调处理
     */
    private INetListener netListener = new LiveStatusListener(this);

    @Override
    public void onDestroy() {
	super.onDestroy();
	// Pending requests are cancelled before the business object is dropped, so their callbacks no
	// longer reach this box.
	if (liveDetailBusiness != null) {
	    liveDetailBusiness.destroyAllRequest();
	    liveDetailBusiness = null;
	}
	netListener = null;
    }

    @Override
    public void onClick(View v) {

    }

}
