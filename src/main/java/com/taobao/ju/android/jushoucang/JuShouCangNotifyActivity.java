/*
 * Shows a dialog-styled alert that collected items are about to start, and it can appear over the
 * lock screen. onCreate runs a fixed order: set the layout, find and wire the views, read the
 * intent extras into fields, then fill the texts from those fields. Both buttons share one
 * NotifyClickListener built with this activity. The fields read from the intent, including
 * notificationId for cancelNotification, are kept for later use.
 */
package com.taobao.ju.android.jushoucang;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 收藏开团通知
 */
@UIUrl(urls = "jhs://go/ju/collection_notify")
public class JuShouCangNotifyActivity extends Activity {

    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView positiveView;
    /** 收藏item数量 **/
    int itemCount;
    /** 提醒内容 **/
    private String content;
    /** 通知ID **/
    private int notificationId;
    /** 开团时间 **/
    long onlineStartTime;
    long juId;
    long itemId;
    
    /**
     * A field initializer runs before onCreate, so the listener exists when initViews attaches it
     * to both buttons.
     */
    private View.OnClickListener clickListener = new NotifyClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These flags let the dialog show above the keyguard, dismiss it and turn the screen on
        // when the alert arrives.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | 
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | 
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Must come before initViews, whose findViewById calls need this layout.
        setContentView(R.layout.jhs_dialog);
        initViews();
        getParams_2();
        setDialogTexts();
    }

    private void setDialogTexts() {
        titleView.setText("开团提醒");
        cancelView.setText("我知道了");
        positiveView.setText("马上去抢");
        // A count of 1 shows the content text plus the suffix; a count of 3 shows the numbered
        // sentence; 0 or less leaves the layout's own message text.
        if (itemCount == 1) {
            messageView.setText(content+"即将开团");
        } else if (itemCount > 1) {
            messageView.setText("您收藏的" + itemCount + "个宝贝即将开团");
        }
        // 埋点
        JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_LOCAL_NOTIFICATION).add(ParamType.PARAM_ACTION.getName(), "show"));
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.jhs_dialog_title);
        messageView = (TextView) findViewById(R.id.jhs_custom_message);
        cancelView = (TextView) findViewById(R.id.jhs_dialog_cancel);
        positiveView = (TextView) findViewById(R.id.jhs_dialog_positive);
        titleView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.VISIBLE);
        positiveView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(clickListener);
        positiveView.setOnClickListener(clickListener);
    }

    public void getParams_2() {
        Intent intent = getIntent();
        // Missing extras fall back to 0, and to null for content, which would render as "null"
        // before the suffix when the count is 1.
        if (intent != null) {
            itemCount = intent.getIntExtra("count", 0);
            content = intent.getStringExtra("content");
            notificationId = intent.getIntExtra("notification_id", 0);
            onlineStartTime = intent.getLongExtra("online_start_time", 0);
            juId = intent.getLongExtra("ju_id", 0);
            itemId = intent.getLongExtra("item_id", 0);

        }
    }

    /**
     * Uses the id read from the intent; with no extra it cancels notification 0.
     */
    public void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
