/*
 * Started service that turns a pushed message into an on-screen popup. Each start with the action
 * "com.taobao.ju.system.push" reads two optional serializable extras, a system message and a
 * third-party one. It then inflates a fresh notification view, fills its icon, title and text, and
 * shows it through a new PushWindowManager. pushType records which kind was filled last and is
 * read by the click listener. On click, the listener records a click event, opens the message URL
 * in a new task and hides the window.
 */
package com.taobao.ju.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.push.PushWindowManager;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.R;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.phenix.intf.Phenix;
import com.taobao.tao.ju.model.RealAtmosphereModel;

/**
 * 实时氛围及系统推送的弹窗通知
 */
public class PushService extends Service {
    private static final String TAG = PushService.class.getSimpleName();
    private PushWindowManager pushWindowManager;
    private TextView titleView;
    private TextView descView;
    private ImageView iconView;

    private View contentView;

    /**
     * Set to 100 for third-party data and 200 for a system message; the click listener reads it at
     * click time.
     */
    private int pushType;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is used only through start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other action, or a null intent, goes straight to the default onStartCommand result.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("com.taobao.ju.system.push")) {
            try {
                //接收到第三方推送
                RealAtmosphereModel pushdata = null;
                // A wrong type in either extra throws ClassCastException, which is caught below
                // and logged, so nothing is shown.
                if (intent.getSerializableExtra("real_third_push") != null) {
                    pushdata = (RealAtmosphereModel) intent.getSerializableExtra("real_third_push");
                }

                //接收到系统推送
                AgooMsg systemPushdata = null;
                if (intent.getSerializableExtra("real_system_push") != null) {
                    systemPushdata = (AgooMsg) intent.getSerializableExtra("real_system_push");
                }


                // Views are inflated anew on every start, replacing the fields, so each popup gets
                // its own view tree.
                initViews();
                if (systemPushdata != null) {
                    // The system message is handled first; if the third-party extra is also
                    // present, the block below overwrites the same views.
                    pushType = 200;
                    String imageUri = systemPushdata.img;
                    Phenix.instance().with(SdkContext.getApplication()).load(imageUri).into(iconView);
                    titleView.setText(systemPushdata.title);
                    descView.setText(systemPushdata.text);
                    showPushWindow(systemPushdata.url);
                }

                if (pushdata != null) {
                    pushType = 100;
                    String imageUri = pushdata.getIcon();
                    Phenix.instance().with(SdkContext.getApplication()).load(imageUri).into(iconView);
                    titleView.setText(pushdata.getTitle());
                    descView.setText(pushdata.getDesc());
                    showPushWindow(pushdata.getActionUrl());
                }

            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void initViews() {
        contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.push_notification_view, null);
        iconView = (ImageView) contentView.findViewById(R.id.push_icon);
        titleView = (TextView) contentView.findViewById(R.id.push_title);
        descView = (TextView) contentView.findViewById(R.id.push_content);
        Space space = (Space) contentView.findViewById(R.id.space);
        // The spacer is hidden only on devices reporting "samsung" with SDK 19 or newer; all
        // others keep it visible.
        if (Build.MANUFACTURER.equals("samsung") && Build.VERSION.SDK_INT > 18) {
            space.setVisibility(View.GONE);
        } else {
            space.setVisibility(View.VISIBLE);
        }
    }

    private void showPushWindow(final String url) {
        pushWindowManager = new PushWindowManager(getApplication(), contentView);
        pushWindowManager.setOnClickListener(new PushWindowManager.OnPushClickListener() {
            @Override
            public void onClicked() {
                // An empty URL makes the click do nothing, and the window stays up.
                if (!TextUtils.isEmpty(url)) {
                    if (pushType == 100) {
                        JuUserTrack.click(contentView, TrackBuilder2.make(UTCtrlParam.RealAtmos).add(ParamType.PARAM_ACTION.getName(), url).add(ParamType.PARAM_TYPE.getName(), "实时氛围"), false);
                    } else if (pushType == 200) {
                        JuUserTrack.click(contentView, TrackBuilder2.make(UTCtrlParam.RealAtmos).add(ParamType.PARAM_ACTION.getName(), url).add(ParamType.PARAM_TYPE.getName(), "系统推送"), false);
                    }
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    JuNavigator.from(getApplicationContext()).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).toUri(url);
                    pushWindowManager.hideWindow(); //点击后窗口消失
                }
            }
        });
        pushWindowManager.showWindow();
    }

}
