/*
 * Drives a voice recognition session in two phases, recording then fingerprinting, each on its own
 * thread, and routes every UI notification through a Handler on the main looper.
 * startVoiceRecognize launches StartRecordTask, which later posts MSG_GENERATE_FINGERPRINT; the
 * handler answers by calling getAndHandleRecord, which launches FingerprintTask. The public fields
 * are shared with those tasks and the handler: mRunning gates UI callbacks, mHasPermission records
 * whether audio was obtained, and startThread and fingerprintThread show which phase is active.
 * init should run before a session so the converter and UI callback exist.
 */
package com.quariza.ju.android.homepage.ext.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.taobao.android.mozart.core.decoder.MozartDecoder;
import com.taobao.android.mozart.core.recorder.MozartRecorder;
import com.taobao.ju.android.homepage.injectproviders.IVoiceRecognizeProvider;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.HashMap;
import java.util.Map;

@Implementation
public class VoiceRecognizeProviderImpl implements IVoiceRecognizeProvider {
    /**
     * Delay in milliseconds between starting the recording and generating the fingerprint.
     */
    public final static int DURING_RECORD_TIME = 5000;
    public final static int MSG_START_RECORD = 0x01;
    public final static int MSG_START_RECOGNIZE = 0x02;
    public final static int MSG_RECOGNIZE_SUCCESS = 0x03;
    public final static int MSG_RECOGNIZE_FAIL = 0x04;
    public final static int MSG_GENERATE_FINGERPRINT = 0x05;
    public final static int MSG_GENERATE_FAIL_OTHER = 0x06;
    public final static int MSG_FINISH = 0x07;

    private Thread startThread;
    private Thread fingerprintThread;
    public IConvertFingerprint mConverter;
    public INotifyUI mNotifyUi;
    public boolean mRunning;
    /** whether has permission to record, default value is true*/
    public boolean mHasPermission = true;


    /**
     * Bound to the main looper, so handleMessage and every INotifyUI callback it makes run on the
     * UI thread, whichever thread sends the message.
     */
    public Handler mVrmHandler = new VrmMessageHandler(this, Looper.getMainLooper());


    @Override
    public void init(INotifyUI notifyUI) {
        mConverter = new Base64Converter();
        mNotifyUi = notifyUI;
    }

    @Override
    public void onStart() {
        // Clearing the flag makes the handler ignore messages until the next MSG_START_RECORD
        // opens a session.
        mRunning = false;
    }

    @Override
    public void setFinish() {
        mVrmHandler.sendEmptyMessage(MSG_FINISH);
    }

    /**
     * Packs the name and URL under the keys VrmMessageHandler reads; the handler drops the result
     * when the URL is empty.
     */
    @Override
    public void setSuccess(String deal_Name, String url) {
        Message msg = mVrmHandler.obtainMessage(MSG_RECOGNIZE_SUCCESS);
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("Active_Name", deal_Name);
        dataMap.put("Active_Url", url);
        msg.obj = dataMap;
        mVrmHandler.sendMessage(msg);
    }

    @Override
    public Handler getVrmHandler() {
        return mVrmHandler;
    }

    @Override
    public void setFailOther() {
        mVrmHandler.sendEmptyMessage(MSG_GENERATE_FAIL_OTHER);
    }

    @Override
    public void cancel() {
        if (isRunning()) {
            // Removing the pending fingerprint message keeps the fingerprint step from starting
            // after the session is finished, so recording is stopped here instead.
            boolean recording = mVrmHandler.hasMessages(MSG_GENERATE_FINGERPRINT);
            mVrmHandler.removeMessages(MSG_GENERATE_FINGERPRINT);
            // Clearing startThread marks the recording phase as over, as getAndHandleRecord does,
            // so a later onDestroy does not stop recording a second time.
            if (recording) {
                startThread = null;
                stopRecord();
            }
            setFinish();
        }
    }

    @Override
    public void onDestroy() {
        try {

            mVrmHandler.removeMessages(MSG_GENERATE_FINGERPRINT);

            // A null startThread means recording has already handed off, so teardown is needed
            // only while the fingerprint thread is still alive; otherwise nothing is stopped.
            if (startThread == null) {
                if (fingerprintThread == null || !fingerprintThread.isAlive()) {
                    return;
                }
            } else {
                startThread = null;
            }
            stopRecord();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        // After this, handler messages reach no UI, and a running FingerprintTask skips the server
        // check and reports failure.
        mConverter = null;
        fingerprintThread = null;
        startThread = null;
        mNotifyUi = null;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void startVoiceRecognize() {

        // Resets state from any earlier session; permission is assumed until the recorder reports
        // otherwise.
        mHasPermission = true;
        fingerprintThread = null;
        startThread = new Thread(new StartRecordTask(this));
        startThread.start();
    }

    @Override
    public boolean checkPermissionFail() {
        return !mHasPermission;
    }

    @Override
    public void setFail() {
        mVrmHandler.sendEmptyMessage(MSG_RECOGNIZE_FAIL);
    }

    /**
     * Called on the main thread by the handler; clearing startThread marks the move from recording
     * to fingerprinting, which onDestroy checks. Priority 10 is Thread.MAX_PRIORITY.
     */
    public synchronized void getAndHandleRecord() {

        startThread = null;
        fingerprintThread = new Thread(new FingerprintTask(this));
        fingerprintThread.setPriority(10);
        fingerprintThread.start();
    }

    /**
     * Stops the decoder, then the recorder, releasing each singleton after stopping it.
     * FingerprintTask calls this after a fingerprint, and cancel and onDestroy call it when a
     * session is cut short.
     */
    public void stopRecord() {

        MozartDecoder.getInstance().stopDecoder();
        MozartDecoder.getInstance().destory();
        MozartRecorder.getInstance().stopRecord();
        MozartRecorder.getInstance().destory();
    }

    public static interface IConvertFingerprint {
        String convertFingerprint(byte[] fingerprint);
    }


    public class Base64Converter implements IConvertFingerprint {
        @Override
        public String convertFingerprint(byte[] fingerprint) {

            // Returns null for a null fingerprint or when encoding throws; NO_WRAP keeps the
            // string free of line breaks.
            try {
                if (fingerprint != null) {
                    String ret = Base64.encodeToString(fingerprint, Base64.NO_WRAP);
                    Logger.i("VoiceRecognizeProviderImpl", "convert ret = " + ret);
                    return ret;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            return null;
        }
    }


}
