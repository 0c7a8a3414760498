/*
 * Couples a shake sensor with a voice recognizer. When shaking is enabled and not suspended, a
 * shake vibrates the phone and starts recording. The recognized text goes to a server, whose reply
 * decides what a shared state view shows and which page opens. The constructor wires the
 * recognizer's UI callbacks, a bridge that can pause or resume shaking, and a data listener;
 * startShakeListen, stopShakeListen and destroyShakeListen then attach, detach and tear down the
 * sensor. Delayed jump and finish tasks run on the recognizer's handler and are removed whenever
 * listening stops or is suspended, and the state view sits in a static weak map shared by every
 * instance.
 */
package com.taobao.ju.android.homepage.support.shake;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.shake.ShakeStateView;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.h5.plugin.shake.ShakeBridgeManager;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.hudong.HudongResponse;
import com.taobao.ju.android.homepage.task.HudongBusiness;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.sensor.ShakeListener;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.tao.purchase.inject.InjectEngine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Subclasses supply the state view by overriding initShakeStateView; without it every UI callback
 * finds a null view and skips its display steps.
 */
public class ShakeHelper {

    private HudongBusiness mHudongBusiness;
    private Vibrator mVibrator;
    private ShakeListener mShakeListener;
    private MyOnShakeListener mOnShakeListener;
    /**
     * Time of the last accepted shake on the server-synchronized clock, used by the one-second
     * throttle in onShake; it starts at 0, so the first shake passes the throttle.
     */
    public long mLastTime;
    public String mMiscShakeName;
    public String mMiscShakeUrl;
    /**
     * Feature switch read from the activity data; only the exact text "on" enables shaking, so
     * null or any other value keeps it off.
     */
    private String mMiscShakeEnable;
    public String mSuccessUrl;
    /**
     * Static, so shared by every instance; contexts are held as weak keys, so an entry drops once
     * its context is collected, and setShakeStateView clears it first, so it holds at most one
     * view.
     */
    private static WeakHashMap<Context, ShakeStateView> mViewMap;
    private boolean shakeStateViewInited = false;

    /**
     * Set by the bridge's suspend callback and cleared by its continue callback; onShake ignores
     * shakes while it is true.
     */
    public boolean mSuspend;

    /**
     * Set when any constructor step throws; checkVoiceRecognizeValid then returns false, turning
     * off every voice path in this class.
     */
    private boolean mVoiceError;//语音功能是否不支持

    public VoiceRecognizeProviderImpl mVoiceRecognizeProvider;

    /**
     * Order matters: injection runs before the validity check and init, and a throw at any step
     * sets mVoiceError and skips every step after it, including bridge registration, the
     * background loader and data-listener registration. Errors are caught as well as Exceptions,
     * so both end in the flag instead of propagating.
     */
    public ShakeHelper() {
        mVoiceRecognizeProvider = new VoiceRecognizeProviderImpl();
        try {
            InjectEngine.inject(this);
            if (checkVoiceRecognizeValid()) {
                mVoiceRecognizeProvider.init(mNotifyUi);
            }
            ShakeBridgeManager.getInstance().registListener(mShakeBridge);
            new Thread(new ShakeActiveLoader(this)).start();
            MiscDataUtil.registerMiscDataChangedListener(MiscType.SHAKEOTHERACTIVE, mMiscListener);
        } catch (Exception e1) {
            mVoiceError = true;
            e1.printStackTrace();
        } catch (Error error) {
            mVoiceError = true;
            error.printStackTrace();
        }
    }

    //参与活动语音功能是否可用
    public boolean checkVoiceRecognizeValid() {
        return !mVoiceError && mVoiceRecognizeProvider != null;
    }

    /**
     * Replaces whatever view any instance stored: the map is cleared first, and the new view is
     * kept only if it is non-null and has a context. Its running animation is cleared before it is
     * stored.
     */
    public static void setShakeStateView(ShakeStateView view) {
        if (mViewMap == null) {
            mViewMap = new WeakHashMap<Context, ShakeStateView>();
        }
        mViewMap.clear();

        if (view != null) {
            view.clearAnimation();
            if (view.getContext() != null) {
                mViewMap.put(view.getContext(), view);
            }
        }
    }

    public static void clearShakeStateView() {
        if (mViewMap != null) {
            mViewMap.clear();
        }
    }

    /**
     * Calls initShakeStateView once per instance, on first use, and stores the result through the
     * static setter. After that it returns the first non-null view left in the shared map, or null
     * when the map is empty or the context was collected; another instance's setter call can
     * replace the view this one sees.
     */
    public ShakeStateView getStateView() {
        if (!shakeStateViewInited) {
            setShakeStateView(initShakeStateView());
            shakeStateViewInited = true;
        }
        if (mViewMap != null && mViewMap.size() > 0) {
            Map.Entry<Context, ShakeStateView> entry;
            Iterator<Map.Entry<Context, ShakeStateView>> itr = mViewMap.entrySet().iterator();

            while (itr.hasNext()) {
                entry = itr.next();
                if (entry != null && entry.getValue() != null) {
                    return entry.getValue();
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * override this method to init the view
     */
    public ShakeStateView initShakeStateView() {
        return null;
    }

    /**
     * Instance field initializers run before the constructor body, so this listener, like
     * mShakeBridge and mNotifyUi, already exists when the constructor registers it.
     */
    private MiscDataChangedListener mMiscListener = new ShakeMiscDataListener(this);

    public boolean getShakeEnable() {
        return "on".equals(mMiscShakeEnable);
    }

    /**
     * Does nothing until the enable flag is "on", which getMTopActiveInfo sets. Objects are built
     * lazily and kept, so start and stop cycles reuse the same sensor listener and request helper
     * until destroyShakeListen clears them. The microphone is unmuted before the recognizer
     * starts, and a failure there is only printed.
     */
    public void startShakeListen() {
        JuLog.i("ShakeHelper", "摇一摇功能探测");

        if (getShakeEnable()) {
            JuLog.i("ShakeHelper", "摇一摇功能打开");
            if (mHudongBusiness == null) {
                mHudongBusiness = new HudongBusiness(AliApplicationAdapter.getApplication(), null/*fragment*/ );
            }
            if (mShakeListener == null) {
                mShakeListener = new ShakeListener(AliApplicationAdapter.getApplication());
            }

            if (mOnShakeListener == null) {
                mOnShakeListener = new MyOnShakeListener();
            }
            try {
                AudioManager mAudioManager = (AudioManager) AliApplicationAdapter.getApplication()
                        .getSystemService(Context.AUDIO_SERVICE);
                if (mAudioManager != null) {
                    mAudioManager.setMicrophoneMute(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mShakeListener.setOnShakeListener(mOnShakeListener);

            if (checkVoiceRecognizeValid()) {
              mVoiceRecognizeProvider.onStart();
            }
        }
    }

    public void doVibrate() {
        try {
            if (mVibrator == null) {
                mVibrator = (Vibrator) AliApplicationAdapter.getApplication().getSystemService(
                        Context.VIBRATOR_SERVICE);
            }

            // Values alternate pause and vibration times in milliseconds, starting with a pause:
            // wait 200, vibrate 500, wait 200, vibrate 500; repeat index -1 plays the pattern
            // once.
            long pattern[] = {200, 500, 200, 500};
            mVibrator.vibrate(pattern, -1);
        } catch (Exception e) {
            JuLog.e("ShakeHelper", e);
        }
    }

    private class MyOnShakeListener implements ShakeListener.OnShakeListener {

        @Override
        public void onShake() {

            long localServTime = ServerTimeSynchronizer.getLocalServTime();
            // Throttle: with the last accepted shake at 10000 ms, a shake at 10800 gives 800 <
            // 1000 and is dropped, while one at 11000 passes. The time is recorded before the
            // enable and suspend checks, so shakes blocked by those checks still restart the
            // window.
            if (localServTime - mLastTime < 1000 * 1) {
                return;
            }
            mLastTime = ServerTimeSynchronizer.getLocalServTime();

            if (getShakeEnable() && !mSuspend) {
                // A running recognizer blocks a new round, so a shake during recording neither
                // vibrates nor restarts it.
                if (checkVoiceRecognizeValid() && !mVoiceRecognizeProvider.isRunning()) {
                    doVibrate();//震动
                    mVoiceRecognizeProvider.startVoiceRecognize();
                }
            }
        }
    }

    /**
     * Copies the activity name, URL and enable flag from the map, normalizing the URL through
     * StringUtil.configHttpURL. A null map leaves earlier values unchanged, while a missing key
     * sets its field to null.
     */
    public void getMTopActiveInfo(Map<String, Object> data) {
        JuLog.i("ShakeHelper", "数据获取 data ＝ " + (data != null));
        if (data != null) {
            mMiscShakeName = (String) data.get("shakeName");
            mMiscShakeUrl = (String) data.get("shakeUrl");
            mMiscShakeUrl = StringUtil.configHttpURL(mMiscShakeUrl);
            mMiscShakeEnable = (String) data.get("EnableShakeToChange");
            JuLog.i("ShakeHelper", "数据获取 EnableShakeToChange ＝ " + mMiscShakeEnable);
        }
    }

    /**
     * Detaches the callback but keeps the sensor listener for a later start. Pending jump and
     * finish tasks are removed before cancel so neither fires after stopping; these steps are
     * skipped when the recognizer has no handler.
     */
    public void stopShakeListen() {
        JuLog.i("ShakeHelper", "摇一摇功能停止");
        try {
            if (mShakeListener != null) {
                mShakeListener.setOnShakeListener(null);
            }
            if (checkVoiceRecognizeValid()) {
                Handler vrmHandler = mVoiceRecognizeProvider.getVrmHandler();
                if (vrmHandler != null) {
                    vrmHandler.removeCallbacks(mAutoJumpUrl);
                    vrmHandler.removeCallbacks(mDelayFinish);
                    mVoiceRecognizeProvider.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full teardown: stops the sensor, undoes both registrations made in the constructor and nulls
     * the lazily built objects, so a later startShakeListen builds new ones. The recognizer is
     * destroyed and cleared only when voice is valid.
     */
    public void destroyShakeListen() {
        JuLog.i("ShakeHelper", "摇一摇功能销毁");
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
        ShakeBridgeManager.getInstance().unRegistListener(mShakeBridge);
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.SHAKEOTHERACTIVE, mMiscListener);
        mShakeListener = null;
        mOnShakeListener = null;
        mHudongBusiness = null;
        if (checkVoiceRecognizeValid()) {
            //消息机制清理
            mVoiceRecognizeProvider.onDestroy();

            mVoiceRecognizeProvider.clear();
        }
    }

    private ShakeBridgeManager.IShakeBridge mShakeBridge = new ShakeBridgeManager.IShakeBridge() {
        @Override
        public void onContinueShake() {
            JuLog.i("ShakeHelper", "摇一摇功能继续");
            mSuspend = false;
        }

        @Override
        public void onSuspendShake() {
            JuLog.i("ShakeHelper", "摇一摇功能暂停");

            try {
                mSuspend = true;
                if (checkVoiceRecognizeValid()) {
                    Handler handler = mVoiceRecognizeProvider.getVrmHandler();
                    if (handler != null) {
                        handler.removeCallbacks(mAutoJumpUrl);
                        handler.removeCallbacks(mDelayFinish);
                        mVoiceRecognizeProvider.cancel();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Callbacks through which the recognizer drives the state view: record, recognize, server
     * check, then one of success, fail or other-fail, ending in onFinish.
     */
    private VoiceRecognizeProviderImpl.INotifyUI mNotifyUi = new VoiceRecognizeProviderImpl.INotifyUI() {

        @Override
        public void startRecord() {
            JuLog.i("ShakeHelper", "INotifyUI startRecord ");

            ShakeStateView stateView = getStateView();
            if (stateView != null) {
                stateView.setText(stateView.getResources().getString(R.string.jhs_home_shake_record_voice), false);
                // Clicks are disabled while recording, dropping any listener left from an earlier
                // result.
                stateView.setOnClickListener(null);
                stateView.onShow();
            }
        }

        @Override
        public void startRecognize() {
            JuLog.i("ShakeHelper", "INotifyUI startRecognize ");

            ShakeStateView stateView = getStateView();
            if (stateView != null) {
                stateView.setText(stateView.getResources().getString(R.string.jhs_home_shake_recognize_voice), false);
            }
        }

        @Override
        public void checkVoiceByServer(String voice) {
            JuLog.i("ShakeHelper", "INotifyUI checkVoiceByServer ");
            JuLog.i("ShakeHelper", voice);
            // Hands the recognized text to the server lookup, whose outcome returns to the
            // recognizer as setSuccess or setFailOther.
            getHudongUrlByVoice(voice);
        }

        @Override
        public void onSuccess(String name, String url) {
            JuLog.i("ShakeHelper", "INotifyUI onSuccess name = " + name + " url = " + url);

            // Stored for mAutoJumpUrl, which opens it either on tap or 3000 ms later through the
            // recognizer's handler.
            mSuccessUrl = url;
            ShakeStateView stateView = getStateView();
            if (stateView != null) {
                stateView.setText(name, true);
                stateView.clearBreath();
                stateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAutoJumpUrl.run();
                    }
                });
            }

            if (checkVoiceRecognizeValid()) {
                Handler handler = mVoiceRecognizeProvider.getVrmHandler();
                if (handler != null) {
                    handler.postDelayed(mAutoJumpUrl, 3000);
                }
            }
        }

        @Override
        public void onFail() {
            JuLog.i("ShakeHelper", "INotifyUI onFail ");

            ShakeStateView stateView = getStateView();
            if (stateView != null) {
                stateView.clearBreath();
            }

            // Branches are tried in order: no network first, then a failed microphone permission,
            // else a generic no-activity message; each branch schedules mDelayFinish after 3500
            // ms.
            if (checkNetFail()) {
                JuLog.i("ShakeHelper", "INotifyUI onFail net");

                if (stateView != null) {
                    stateView.setText(stateView.getResources().getString(R.string.jhs_home_shake_no_net), false);
                    // An empty listener replaces any earlier one, so taps do nothing while the
                    // no-network message shows.
                    stateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                JUT.ext(JExtParamBuilder.make(UTCtrlParam.VOICE_REC_STATUS)
                        .add(ParamType.PARAM_STATUS.name, "network error"));
                delayFinish(3500);
            } else if (checkVoiceRecognizeValid() && mVoiceRecognizeProvider.checkPermissionFail()) {
                JuLog.i("ShakeHelper", "INotifyUI onFail Permission");

                if (stateView != null) {
                    stateView.setText(
                            stateView.getResources().getString(R.string.jhs_home_shake_no_record_permission), true);
                    // Tapping the permission message opens a help page on microphone setup.
                    stateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JuNavigator.from(AliApplicationAdapter.getApplication()).toUri(
                                    "https://help.example/markets/app-mic-setup");
                        }
                    });
                }
                JUT.ext(JExtParamBuilder.make(UTCtrlParam.VOICE_REC_STATUS)
                        .add(ParamType.PARAM_STATUS.name, "microphone off"));
                delayFinish(3500);
            } else {
                if (stateView != null) {
                    stateView.setText(stateView.getResources().getString(R.string.jhs_home_shake_no_active), false);
                }
                delayFinish(3500);
            }
        }

        @Override
        public void onFailOther() {
            JuLog.i("ShakeHelper", "INotifyUI onFailOther ");

            // True only when the fallback activity was actually shown; a non-empty URL with no
            // state view still counts as unhandled.
            boolean handled = false; 

            //展示其他活动名称

            if (!TextUtils.isEmpty(mMiscShakeUrl)) {
                // Falls back to the activity read by getMTopActiveInfo: its name is shown, a tap
                // opens its URL, and finish is scheduled after 3500 ms.
                JuLog.i("ShakeHelper", "INotifyUI Other Active name = " + mMiscShakeName + " url = " + mMiscShakeUrl);
                ShakeStateView stateView = getStateView();
                if (stateView != null) {
                    stateView.setText(mMiscShakeName, true);
                    stateView.clearBreath();
                    stateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JuNavigator.from(AliApplicationAdapter.getApplication()).toUri(mMiscShakeUrl);
                        }
                    });

                    handled = true;
                    JUT.ext(JExtParamBuilder.make(UTCtrlParam.VOICE_REC_STATUS)
                            .add(ParamType.PARAM_STATUS.name, "misdata active")
                            .add(ParamType.PARAM_URL.name, mMiscShakeUrl));
                    delayFinish(3500);
                }
            }
            //处理失败
            if (!handled) {
                JuLog.i("ShakeHelper", "INotifyUI Other Active return fail");
                if (checkVoiceRecognizeValid()) {
                    // Without a shown fallback, the round is reported back to the recognizer as a
                    // plain failure.
                    mVoiceRecognizeProvider.setFail();
                }
            }
        }


        @Override
        public void onFinish() {
            JuLog.i("ShakeHelper", "INotifyUI onFinish ");
            ShakeStateView stateView = getStateView();
            if (stateView != null) {
                stateView.onDismiss();
            }
        }
    };

    /**
     * Posted by delayFinish and removed by stopShakeListen and onSuspendShake, so a pending finish
     * is dropped when listening halts.
     */
    public Runnable mDelayFinish = new Runnable() {
        @Override
        public void run() {
            if (checkVoiceRecognizeValid()) {
                mVoiceRecognizeProvider.setFinish();
            }
        }
    };

    /**
     * Runs from the success tap or after the 3000 ms delay; it removes the click listener before
     * navigating, then tells the recognizer to finish.
     */
    public Runnable mAutoJumpUrl = new Runnable() {
        @Override
        public void run() {

            ShakeStateView stateView = getStateView();
            if (stateView != null) {
                stateView.setOnClickListener(null);
            }
            JuNavigator.from(AliApplicationAdapter.getApplication()).toUri(mSuccessUrl);
            if (checkVoiceRecognizeValid()) {
                mVoiceRecognizeProvider.setFinish();
            }
        }
    };

    /**
     * Does nothing when voice is invalid or the recognizer has no handler; the delay is in
     * milliseconds.
     */
    public void delayFinish(int delay) {
        if (checkVoiceRecognizeValid()) {
            Handler vrmHandler = mVoiceRecognizeProvider.getVrmHandler();
            if (vrmHandler != null) {
                vrmHandler.postDelayed(mDelayFinish, delay);
            }
        }
    }

    public boolean checkNetFail() {
        boolean flag = !NetworkUtil.isNetWorkConnected();

        return flag;
    }

    /**
     * Relies on mHudongBusiness, which startShakeListen creates. With voice valid, each outcome
     * ends with the recognizer told either setSuccess or setFailOther.
     */
    public void getHudongUrlByVoice(String voice) {
        mHudongBusiness.getHudongByVoice(voice, new INetListener() {

            @Override
            public void onUIBefore(int requestCode, Object callbackContext) throws GenericException {
                JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onUIBefore");
            }

            @Override
            public void onException(int requestCode, Object extraData, GenericException e) {
                JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onException e = " + e.getMessage());
                setOtherFail();
            }

            @Override
            public void onSuccess(int requestCode, MtopResponse response, BaseOutDo dataObject,
                    Object callbackContext) throws GenericException {

                JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onSuccess response = " + response.toString());

                boolean handled = false;
                // Success needs data, a valid recognizer and a non-empty URL; null data, or data
                // with an empty URL, falls through to setOtherFail.
                HudongResponse.HudongData data = (HudongResponse.HudongData) dataObject.getData();
                String name = "";
                String url = "";
                if (data != null) {
                    name = data.getActionName();
                    url = data.getActionUrl();
                    JuLog.i("ShakeHelper",
                            "INotifyUI getHudongUrlByVoice onSuccess msg = " + data.message);
                    if (checkVoiceRecognizeValid() && !TextUtils.isEmpty(url)) {
                        mVoiceRecognizeProvider.setSuccess(name, url);
                        handled = true;
                    }

                    // Tracking runs whenever data exists, even with an empty URL, which is logged
                    // as "unknown"; the status comes from isRecognizeSuccess, not from whether a
                    // URL was found.
                    JUT.ext(JExtParamBuilder.make(UTCtrlParam.VOICE_REC_STATUS)
                            .add(ParamType.PARAM_STATUS.name, data.isRecognizeSuccess() ? "success" : "fail")
                            .add(ParamType.PARAM_URL.name, TextUtils.isEmpty(url) ? "unknown" : url));

                    JUT.click(JParamBuilder.make(UTCtrlParam.JRT_BTN_SHAKE).add(ParamType.PARAM_TAG.name,
                            data.model == null ? null : data.model.id).add(ParamType.PARAM_URL.name, url), true);
                }

                //处理失败
                if (!handled) {
                    JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onSuccess no data");
                    setOtherFail();
                }
            }

            @Override
            public void onError(int requestCode, MtopResponse response, Object callbackContext)
                    throws GenericException {
                JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onError");
                setOtherFail();
            }

            @Override
            public void onUITaskEnd(int requestCode, Object callbackContext) throws GenericException {
                JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onUITaskEnd");
            }

            // Shared by the exception, error and unhandled-success paths.
            public void setOtherFail() {
                if (checkVoiceRecognizeValid()) {
                    mVoiceRecognizeProvider.setFailOther();
                }
            }
        });
    }
}
