/*
 * Drives the voice-password screen. The constructor builds the NLS client, loads the cached
 * password config and requests the entrance config. The button calls startRecognize on press and
 * stopRecognize on release. The listener objects feed recognition and network results back through
 * updateVoiceStatus, which dispatches to show methods that touch the activity only while it is
 * active. Recognized text goes out through hudongRequest. onDestroy drops the activity and client
 * references, after which the isActive guards skip UI updates and start/stop become no-ops.
 */
package com.taobao.ju.android.voice;

import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nls.NlsClient;
import com.alibaba.idst.nls.NlsListener;
import com.alibaba.idst.nls.StageListener;
import com.alibaba.idst.nls.internal.protocol.NlsRequest;
import com.alibaba.idst.nls.internal.protocol.NlsRequestProto;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.util.AlertHelper;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.voice.biz.VoicePasswordBusiness;
import com.taobao.ju.android.voice.model.MiscdataConfig;
import com.taobao.ju.android.interaction.network.mtop.model.hudongconfig.ConfigResult;
import com.taobao.ju.android.interaction.network.mtop.model.hudongget.HudongResult;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;


public class VoiceRecognizePresenter {

    /**
     * Shared as the log tag by NlsResultListener and VoiceStageListener.
     */
    static final String TAG = VoiceRecognizePresenter.class.getSimpleName();

    /**
     * Stays null if initNlsClient throws; startRecognize and stopRecognize then return without
     * doing anything.
     */
    private NlsClient nlsClient;
    private NlsRequestProto nlsRequestProto = new NlsRequestProto();
    VoiceRecognizeActivity activity;

    VoicePasswordBusiness voicePasswordBusiness;
    /**
     * Reset by startRecognize, set by NlsResultListener on any result callback, and read by
     * VoiceStageListener to decide whether to animate the ripple or switch to RECOGNIZING.
     */
    boolean isRecognized = false;
    MiscdataConfig miscdataConfig;// 语音口令口令的配置
    String recognizedText; // 语音识别出来的文字
    ConfigResult configResult; // 口令入口配置
    HudongResult hudongResult;// 口令互动返回数据


    /**
     * Field initializers run before the constructor body, so this listener and stageListener
     * already exist when initNlsClient passes them to NlsClient.newInstance.
     */
    private NlsListener nlsListener = new NlsResultListener(this);
    /**
     * Handles the reply to hudongRequest: a result with a model shows RESULT, which opens its action
     * url; a negative code or no model shows RESPONSE. Failures show NETWORK_ERROR.
     */
    private INetEventAdapter hudongAdapter = new HudongResponseListener(this);

    /**
     * Shows the server's password commands as the tip, or the cached config's passwords when it
     * has none or the call fails.
     */
    private INetEventAdapter configAdapter = new ConfigResultListener(this);


    private StageListener stageListener = new VoiceStageListener(this);

    /**
     * Order matters here: voicePasswordBusiness must exist before loadConfig calls
     * getHudongConfig. recognizedText starts as the "unknown" string, so the result views have
     * text even before any recognition.
     */
    public VoiceRecognizePresenter(VoiceRecognizeActivity activity) {
        this.activity = activity;
        voicePasswordBusiness = new VoicePasswordBusiness(this.activity.getApplicationContext(), null);
        initNlsClient();
        loadConfig();
        recognizedText = this.activity.getResources().getString(R.string.jhs_voice_status_unknown);
    }

    /**
     * The app key and auth pair are read from the security SDK's static data store, not from code.
     * Any exception is only logged, leaving nlsClient null.
     */
    private void initNlsClient() {
        try {

            nlsRequestProto.setApp_user_id("");
            NlsRequest request = new NlsRequest(nlsRequestProto);
            IStaticDataStoreComponent staticDataStoreComp = SecurityGuardManager.getInstance(this.activity.getApplicationContext()).getStaticDataStoreComp();
            request.setApp_key(staticDataStoreComp.getExtraData("NlsClientAppKey"));
            request.setAsr_sc("opu");
            request.authorize(staticDataStoreComp.getExtraData("NlsClientAuthId"), staticDataStoreComp.getExtraData("NlsClientAuthSecret"));


            NlsClient.openLog(false);
            NlsClient.configure(this.activity.getApplicationContext());
            nlsClient = NlsClient.newInstance(this.activity.getApplicationContext(), nlsListener, stageListener, request);
            // The recording limits and auto-stop are set on the client once; every start reuses
            // them.
            nlsClient.setMaxRecordTime(60000);
            nlsClient.setMaxStallTime(1000);
            nlsClient.setMinRecordTime(2000);
            nlsClient.setMinVoiceValueInterval(200);
            // 设置录音过程是否由服务器控制
            nlsClient.setRecordAutoStop(true);
        } catch (Exception e) {
            Logger.e(TAG, new Object[]{e});
        }
    }

    /**
     * The locally cached config is parsed first, so showSpeakStatus and showPasswordPrompt can use
     * it before the network replies. A parse failure leaves miscdataConfig null, and the network
     * config request still goes out.
     */
    private void loadConfig() {
        try {
            JSONObject result = MiscDataUtils.getVoicePassword();
            if (result != null) {//读取本地缓存的口令配置
                miscdataConfig = JSON.parseObject(result.toJSONString(), MiscdataConfig.class);
            }
        } catch (Exception e) {
            Logger.e(TAG, new Object[]{e});
        }
        voicePasswordBusiness.getHudongConfig(configAdapter);//加载口令入口配置
    }

    /**
     * isRecognized is cleared even when the client is missing, so stage callbacks from a new
     * session animate again.
     */
    public void startRecognize() {
        isRecognized = false;
        if (nlsClient == null) {
            return;
        }
        nlsClient.start();
        // LISTENING is shown only after start has been called on the client.
        updateVoiceStatus(VoiceStatus.LISTENING);
    }

    public void stopRecognize() {
        if (nlsClient == null) {
            return;
        }
        nlsClient.stop();
        Logger.d(TAG, new Object[]{"mNlsClient.stop...."});
    }


    /**
     * Source-only IntDef limiting updateVoiceStatus to these int constants. The values are not in
     * declaration order, for example GO is 1 and LISTENING is 2.
     */
    @IntDef({VoiceStatus.UNKNOWN, VoiceStatus.SPEAK, VoiceStatus.LISTENING, VoiceStatus.RECOGNIZING, VoiceStatus.RESULT,
            VoiceStatus.RESPONSE, VoiceStatus.GO, VoiceStatus.NETWORK_ERROR, VoiceStatus.NO_NETWORK, VoiceStatus.NO_PERMISSION
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoiceStatus {
        int SPEAK = 0;
        int LISTENING = 2;
        int RECOGNIZING = 3;
        int RESULT = 4;
        int RESPONSE = 5;
        int UNKNOWN = 6;
        int GO = 1;
        int NO_NETWORK = 7;
        int NETWORK_ERROR = 9;
        int NO_PERMISSION = 10;
    }

    /**
     * GO and any int outside the listed cases fall through to no action.
     */
    public void updateVoiceStatus(@VoiceStatus int status) {

        switch (status) {
            case VoiceStatus.LISTENING:
                showListeningStatus();
                break;
            case VoiceStatus.RECOGNIZING:
                showRecognizingStatus();
                break;
            case VoiceStatus.UNKNOWN:
                showUnknownStatus();
                break;
            case VoiceStatus.RESULT:
                showResultStatus();
                break;
            case VoiceStatus.RESPONSE:
                showResponseStatus();
                break;
            case VoiceStatus.SPEAK:
                showSpeakStatus();
                break;
            case VoiceStatus.NO_NETWORK:
                showNoNetworkStatus();
                break;
            case VoiceStatus.NETWORK_ERROR:
                showNetworkErrorStatus();
                break;
            case VoiceStatus.NO_PERMISSION:
                showPermissionDenied();
                break;
            case VoiceStatus.GO:
            default:
                break;
        }
    }

    private void showListeningStatus() {
        if (isActive()) {
            activity.updateVoiceStatusText(activity.getString(R.string.jhs_voice_status_listening));
            activity.updateVoiceNextActionStatus(View.VISIBLE, activity.getString(R.string.jhs_voice_action_find));
            activity.setPasswordResponseVisible(View.GONE);
            activity.showPasswordEntrance(View.GONE);
            activity.showPasswordTip(View.GONE);
        }
    }


    /**
     * Hides every secondary view and shows the loading indicator. The UNKNOWN, NO_NETWORK,
     * NETWORK_ERROR and RESULT paths dismiss it again.
     */
    private void showRecognizingStatus() {
        if (isActive()) {
            activity.updateVoiceStatusText(activity.getString(R.string.jhs_voice_status_recognizing));
            activity.updateVoiceNextActionStatus(View.GONE);
            activity.setPasswordResponseVisible(View.GONE);
            activity.showPasswordEntrance(View.GONE);
            activity.showPasswordTip(View.GONE);
            activity.showRecognizeLoading();
        }
    }

    /**
     * UNKNOWN, NO_NETWORK and NETWORK_ERROR share this layout: long-press hint, entrance visible,
     * tip hidden, ripple reset to level 0.
     */
    private void showUnknownStatus() {
        if (isActive()) {
            activity.updateVoiceStatusText(activity.getString(R.string.jhs_voice_status_unknown));
            activity.updateVoiceNextActionStatus(View.VISIBLE,
                    activity.getString(R.string.jhs_voice_action_longpress));
            activity.showPasswordEntrance(View.VISIBLE);
            activity.showPasswordTip(View.GONE);
            showRipple(0);
            activity.dismissRecognizeLoading();
        }
    }

    private void showNoNetworkStatus() {
        if (isActive()) {
            activity.updateVoiceStatusText(activity.getString(R.string.jhs_voice_status_no_network));
            activity.updateVoiceNextActionStatus(View.VISIBLE,
                    activity.getString(R.string.jhs_voice_action_longpress));
            activity.showPasswordEntrance(View.VISIBLE);
            activity.showPasswordTip(View.GONE);
            showRipple(0);
            activity.dismissRecognizeLoading();
        }
    }

    private void showNetworkErrorStatus() {
        if (isActive()) {
            // NETWORK_ERROR reuses the no-network text.
            activity.updateVoiceStatusText(activity.getString(R.string.jhs_voice_status_no_network));
            activity.updateVoiceNextActionStatus(View.VISIBLE,
                    activity.getString(R.string.jhs_voice_action_longpress));
            activity.showPasswordEntrance(View.VISIBLE);
            activity.showPasswordTip(View.GONE);
            showRipple(0);
            activity.dismissRecognizeLoading();
        }
    }

    private void showSpeakStatus() {
        if (isActive()) {
            // Network availability is checked at the moment SPEAK is shown, not cached.
            if (!NetworkUtil.isNetWorkAvailable()) {
                activity.updateVoiceStatusText(activity.getString(R.string.jhs_voice_status_no_network));
            } else {
                activity.updateVoiceStatusText(activity.getString(R.string.jhs_voice_status_speak));
            }
            // 显示口令入口、背景和头图
            if (miscdataConfig != null) {
                if (miscdataConfig.entrance != null) {
                    activity.showPasswordEntrance(miscdataConfig.entrance.name, miscdataConfig.entrance.url);
                }
                if (!TextUtils.isEmpty(miscdataConfig.background)) {
                    activity.showPasswordBg(miscdataConfig.isDarkBg, miscdataConfig.background);
                }
                if (!TextUtils.isEmpty(miscdataConfig.headerPic)) {
                    activity.showPasswordHeaderPic(miscdataConfig.headerPic);
                }
            }
        }
    }

    /**
     * Reads hudongResult.model directly, so hudongResult must be assigned before RESULT is
     * requested.
     */
    private void showResultStatus() {
        if (isActive()) {
            activity.updateVoiceStatusText(recognizedText);
            activity.showPasswordResponse(hudongResult.model);
            activity.updateVoiceNextActionStatus(View.VISIBLE,
                    activity.getResources().getString(R.string.jhs_voice_action_jump));
            activity.showPasswordTip(View.GONE);
            showRipple(0);
            activity.dismissRecognizeLoading();
        }
    }

    private void showResponseStatus() {
        if (isActive()) {
            activity.updateVoiceStatusText(recognizedText);
            // Tips are shown only when the reply carries a model. Otherwise the previous response
            // text stays.
            if (hudongResult.model != null) {
                activity.showPasswordResponse(hudongResult.model.tips);
            }
            activity.updateVoiceNextActionStatus(View.GONE);
            activity.showPasswordTip(View.VISIBLE);
            showRipple(0);
            activity.dismissRecognizeLoading();

            activity.showPasswordEntrance(View.VISIBLE);
        }

    }


    private void showPermissionDenied() {
        if (isActive()) {
            AlertHelper.showAlert(activity, null, activity.getString(R.string.jhs_voice_status_no_permission),
                    activity.getString(R.string.jhs_voice_action_close),
                    activity.getString(R.string.jhs_voice_action_grant_permission), (View.OnClickListener) null, null);
        }
    }

    final boolean isActive() {
        return activity != null && !activity.isFinishing();
    }


    /**
     * The level comes from VoiceStageListener as volume / 5. For example, volume 72 gives level
     * 14, and 0 resets the ripple. White is used on a dark background, and the brand colour
     * otherwise.
     */
    final void showRipple(int level) {
        if (activity != null && !activity.isFinishing()) {
            if (miscdataConfig != null && miscdataConfig.isDarkBg) {
                activity.showRipple(level, activity.getResources().getColor(R.color.jhs_white));
            } else {
                activity.showRipple(level, activity.getResources().getColor(R.color.jhs_c_brand));
            }
        }
    }

    public void hudongRequest(String text) {
        voicePasswordBusiness.getHudong(text, hudongAdapter);
    }

    /**
     * Does nothing unless the config has at least one password. The tip content is set before it
     * is made visible.
     */
    final void showPasswordPrompt() {
        if (miscdataConfig != null && miscdataConfig.password != null && miscdataConfig.password.size() > 0) {
            activity.showPasswordTip(miscdataConfig.isDarkBg, miscdataConfig.passwordPrefix, miscdataConfig.password);
            activity.showPasswordTip(View.VISIBLE);
        }
    }

    /**
     * nlsListener and configAdapter keep their references. Show methods guarded by isActive become
     * no-ops once activity is null.
     */
    public void onDestroy() {
        hudongAdapter = null;
        nlsClient = null;
        stageListener = null;
        voicePasswordBusiness = null;
        activity = null;
    }


}
