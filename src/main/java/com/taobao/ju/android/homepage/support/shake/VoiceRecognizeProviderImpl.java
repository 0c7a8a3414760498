/*
 * Records about five seconds of audio, turns it into a fingerprint, Base64-encodes it and passes
 * the string to the UI callback for a server check. startVoiceRecognize runs a worker thread that
 * starts the recorder, which feeds each buffer into the decoder, and then posts a delayed
 * fingerprint message to a main-looper handler. When that message fires, getAndHandleRecord starts
 * a second thread that generates the fingerprint, converts it, calls checkVoiceByServer and stops
 * recording. Every other UI callback goes through the handler on the main thread and is gated by
 * mRunning, which MSG_START_RECORD sets and MSG_FINISH clears. init must run before a session so
 * that the converter and UI are set.
 */
package com.taobao.ju.android.homepage.support.shake;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.taobao.android.mozart.core.MozartConfig;
import com.taobao.android.mozart.core.decoder.MozartDecoder;
import com.taobao.android.mozart.core.recorder.MozartRecorder;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.HashMap;
import java.util.Map;

/**
 * 声音识别实现
 */
@Implementation
public class VoiceRecognizeProviderImpl{

    /**
     * Length of the recording window in milliseconds (5000). The fingerprint step is posted this
     * long after recording starts.
     */
    public static final int DURING_RECORD_TIME = 5 * 1000;

    /**
     * checkVoiceByServer is called on the fingerprint thread. The other callbacks run on the main
     * thread from mVrmHandler.
     */
    public interface INotifyUI {
        /**
         * Map keys that carry the name and url in the MSG_RECOGNIZE_SUCCESS payload built by
         * setSuccess.
         */
        String activeName = "Active_Name";
        String activeUrl = "Active_Url";

        void onSuccess(String name, String url);

        void onFail();

        void onFailOther();

        void onFinish();

        void startRecord();

        void startRecognize();

        void checkVoiceByServer(String data);
    }

    public interface IConvertFingerprint {
        String convertFingerprint(byte[] bytedata);
    }

    /**
     * init sets this to DefaultConverter. If it is null, as after clear, the fingerprint step ends
     * in MSG_RECOGNIZE_FAIL.
     */
    public IConvertFingerprint mConverter;

    public INotifyUI mNotifyUi;
    /**
     * Set on the main thread when MSG_START_RECORD is handled and cleared by MSG_FINISH or
     * onStart. While it is false, every handler case is skipped.
     */
    public boolean mRunning;

    /**
     * Reset to true at each start. It turns false when the recorder's startRecord returns false or
     * when the fingerprint is null or empty, and callers read it through checkPermissionFail.
     */
    public boolean mHasPermission = true;

    public static final int MSG_START_RECORD = 1;
    public static final int MSG_START_RECOGNIZE = 2;
    public static final int MSG_RECOGNIZE_SUCCESS = 3;
    public static final int MSG_RECOGNIZE_FAIL = 4;
    public static final int MSG_GENERATE_FINGERPRINT = 5;
    public static final int MSG_GENERATE_FAIL_OTHER = 6;
    public static final int MSG_FINISH = 7;

    public void init(INotifyUI ui){

        mConverter = new DefaultConverter();
        mNotifyUi = ui;
    }

    /**
     * Clearing the flag here drops messages left from an earlier session until the next
     * MSG_START_RECORD is handled.
     */
    public void onStart(){
        mRunning = false;
    }

    public void setFinish(){
        mVrmHandler.sendEmptyMessage(MSG_FINISH);
    }

    /**
     * The handler calls onSuccess only when url is non-empty, so an empty url produces no callback
     * at all, not even onFail.
     */
    public void setSuccess(String name, String url) {
        Message msg = mVrmHandler.obtainMessage(MSG_RECOGNIZE_SUCCESS);
        Map<String, String> maps = new HashMap<String, String>();
        maps.put(INotifyUI.activeName, name);
        maps.put(INotifyUI.activeUrl, url);
        msg.obj = maps;
        mVrmHandler.sendMessage(msg);
    }

    /**
     * Bound to the main looper, so UI callbacks run on the main thread whichever worker thread
     * posted them.
     */
    public Handler mVrmHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_START_RECORD:
                    // The session counts as running only once the worker thread's first message
                    // reaches the main thread, not when startVoiceRecognize is called.
                    mRunning = true;
                    if (mNotifyUi != null && mRunning) {
                        mNotifyUi.startRecord();
                    }
                    break;
                case MSG_START_RECOGNIZE:
                    if (mNotifyUi != null && mRunning) {
                        mNotifyUi.startRecognize();
                    }
                    break;
                case MSG_RECOGNIZE_SUCCESS:
                    if (mNotifyUi != null && mRunning) {
                        @SuppressWarnings("unchecked")
                        Map<String, String> maps = (Map<String, String>) msg.obj;
                        if (maps != null) {
                            String url = maps.get(INotifyUI.activeUrl);
                            String name = maps.get(INotifyUI.activeName);
                            if(!TextUtils.isEmpty(url)){
                                mNotifyUi.onSuccess(name, url);
                            }
                        }
                    }
                    break;
                case MSG_RECOGNIZE_FAIL:
                    if (mNotifyUi != null && mRunning) {
                        mNotifyUi.onFail();
                    }
                    break;
                case MSG_GENERATE_FINGERPRINT:
                    // Skipped when cancel or a finish has already cleared mRunning, so the decoder
                    // is not asked for a fingerprint.
                    if(mRunning){
                        getAndHandleRecord();
                    }
                    break;
                case MSG_GENERATE_FAIL_OTHER:
                    if(mNotifyUi != null && mRunning){
                        mNotifyUi.onFailOther();
                    }
                    break;
                case MSG_FINISH:
                    if (mNotifyUi != null && mRunning) {
                        mNotifyUi.onFinish();
                    }
                    // Cleared after onFinish so that any later message in the queue is ignored.
                    mRunning = false;
                    break;
            }
        };
    };

    public Handler getVrmHandler(){
        return mVrmHandler;
    }
    
    public void setFailOther(){
        mVrmHandler.sendEmptyMessage(MSG_GENERATE_FAIL_OTHER);
    }

    /**
     * Removes the pending fingerprint step so a cancelled session never reaches the decoder, and
     * stops the recording that step would have stopped. onFinish still runs.
     */
    public void cancel(){
        if (isRunning()) {
            // A pending fingerprint message means recording is still open, so this method must
            // stop it. Once the message has fired, the fingerprint thread stops recording itself.
            boolean recording = mVrmHandler.hasMessages(MSG_GENERATE_FINGERPRINT);
            mVrmHandler.removeMessages(MSG_GENERATE_FINGERPRINT);
            if (recording) {
                mStartThread = null;
                stopRecord();
            }
            setFinish();
        }
    }

    /**
     * A non-null mStartThread means getAndHandleRecord has not run yet, so recording is still
     * open. Otherwise recording is stopped only while the fingerprint thread is still alive.
     * Exceptions are printed and not rethrown.
     */
    public void onDestroy() {
        try {
            mVrmHandler.removeMessages(MSG_GENERATE_FINGERPRINT);
            if (mStartThread == null) {
                if (mSecendThread != null && mSecendThread.isAlive()) {
                    stopRecord();
                }
            } else {
                mStartThread = null;
                stopRecord();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After this, handler callbacks are skipped because mNotifyUi is null, and a fingerprint step
     * reports failure because mConverter is null.
     */
    public void clear() {
        mConverter = null;
        mSecendThread = null;
        mStartThread = null;
        mNotifyUi = null;
    }

    /**
     * Returns null for null input. NO_WRAP yields a single-line Base64 string, and an empty array
     * gives "".
     */
    public class DefaultConverter implements IConvertFingerprint {
        @Override
        public String convertFingerprint(byte[] bytedata) {
            String ret = null;
            try {
                if (bytedata != null) {
                    ret = Base64.encodeToString(bytedata, Base64.NO_WRAP);
                    JuLog.i("VoiceRecognizeProviderImpl", "convert ret = " + ret);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return ret;
        }

    }


    public boolean isRunning(){
        return mRunning;
    }

    private Thread mStartThread;

    public void startVoiceRecognize(){
        mHasPermission = true;
        mSecendThread = null;
        mStartThread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ret = false;
                try {
                    // Posted first so that mRunning is true before the delayed fingerprint message
                    // can fire.
                    mVrmHandler.sendEmptyMessage(MSG_START_RECORD);

                    JuLog.i("VoiceRecognizeProviderImpl", " startVoiceRecognize");

                    //get record
                    MozartConfig mConfig = MozartConfig.defaultMozartConfig();
                    mConfig.mAlgorithmType = 1;
                    mConfig.mMozartCollectType = 1;
                    mConfig.mSampleRate = 8000;

                    // startRecord's return value becomes the permission flag. Each recorded buffer
                    // is pushed straight into the decoder.
                    mHasPermission = MozartRecorder.getInstance().startRecord(mConfig, new MozartRecorder.RecordCallback() {
                        @Override
                        public void onBufferCallback(byte[] data) {
                            MozartDecoder.getInstance().processData(data);
                        }
                    });

                    //start decode
                    MozartDecoder.getInstance().startDecoder(null, mConfig);
                    // Removing any pending message before re-posting keeps one fingerprint step
                    // per session, for example when recognition restarts within the five seconds.
                    mVrmHandler.removeMessages(MSG_GENERATE_FINGERPRINT);
                    mVrmHandler.sendEmptyMessageDelayed(MSG_GENERATE_FINGERPRINT, DURING_RECORD_TIME);
                    ret = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }

                if (!ret) {
                    mVrmHandler.sendEmptyMessage(MSG_RECOGNIZE_FAIL);
                }
            }
        });
        mStartThread.start();
    }

    public boolean checkPermissionFail(){
        return !mHasPermission;
    }

    public void setFail() {
        mVrmHandler.sendEmptyMessage(MSG_RECOGNIZE_FAIL);
    }

    private Thread mSecendThread;
    /**
     * Runs on the main thread from the handler. Nulling mStartThread tells cancel and onDestroy
     * that recording is now owned by the fingerprint thread.
     */
    public synchronized void getAndHandleRecord() {
        if(mStartThread != null){
            mStartThread = null;
        }
        mSecendThread = new Thread(new Runnable() {
            @Override
            public void run() {
                JuLog.i("VoiceRecognizeProviderImpl", " getAndHandleRecord ");
                boolean ret = false;
                try {
                    mVrmHandler.sendEmptyMessage(MSG_START_RECOGNIZE);

                    byte[] fingerprint;
                    long now = SystemClock.elapsedRealtime();
                    fingerprint = MozartDecoder.getInstance().generateFingerprint();
                    // A null or empty fingerprint is treated as a permission failure but is still
                    // passed on, so checkVoiceByServer may receive null or "".
                    if(fingerprint == null || fingerprint.length == 0){
                        mHasPermission = false;
                    } else {
                        JuLog.i("VoiceRecognizeProviderImpl", " fingerprint  l = " + fingerprint.length + " d = "
                                + (SystemClock.elapsedRealtime() - now));
                    }

                    if (mConverter != null) {
                        String res_str = mConverter.convertFingerprint(fingerprint);
                        // ret becomes true only when both the converter and the UI are present.
                        // Otherwise the thread posts MSG_RECOGNIZE_FAIL.
                        if(mNotifyUi != null){
                            mNotifyUi.checkVoiceByServer(res_str);
                            ret = true;
                        }
                    }

                    stopRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
                if (!ret) {
                    mVrmHandler.sendEmptyMessage(MSG_RECOGNIZE_FAIL);
                }
            }
        });
        mSecendThread.setPriority(Thread.MAX_PRIORITY);
        mSecendThread.start();
    }

    /**
     * Stops and releases the decoder first and then the recorder.
     */
    public void stopRecord(){
        MozartDecoder.getInstance().stopDecoder();
        MozartDecoder.getInstance().destory();
        MozartRecorder.getInstance().stopRecord();
        MozartRecorder.getInstance().destory();
    }

}
