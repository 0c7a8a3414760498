/*
 * Runs the first phase of a recognition session on a worker thread. It configures and starts the
 * recorder and decoder, then schedules MSG_GENERATE_FINGERPRINT after DURING_RECORD_TIME so the
 * fingerprint phase begins once enough audio is captured. Any Exception or Error is caught and
 * reported as MSG_RECOGNIZE_FAIL.
 */
package com.quariza.ju.android.homepage.ext.impl;

import com.taobao.android.mozart.core.MozartConfig;
import com.taobao.android.mozart.core.decoder.MozartDecoder;
import com.taobao.android.mozart.core.recorder.MozartRecorder;
import com.taobao.ju.android.sdk.util.Logger;

class StartRecordTask implements Runnable {
    final VoiceRecognizeProviderImpl provider;

    StartRecordTask(VoiceRecognizeProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        boolean isSucc = true;
        try {

            // Sent first so the handler sets mRunning before it processes any later message from
            // this task, since those messages are dropped while mRunning is false.
            provider.mVrmHandler.sendEmptyMessage(VoiceRecognizeProviderImpl.MSG_START_RECORD);
            Logger.i("VoiceRecognizeProviderImpl", " startVoiceRecognize");
            MozartConfig cfg = MozartConfig.defaultMozartConfig();
            cfg.mAlgorithmType = 1;
            cfg.mMozartCollectType = 1;
            cfg.mSampleRate = 8000f;
            // The recorder's result becomes the permission flag; from here on, buffers flow
            // through RecordBufferCallback into the decoder.
            provider.mHasPermission = MozartRecorder.getInstance().startRecord(cfg, new RecordBufferCallback(StartRecordTask.this));
            MozartDecoder.getInstance().startDecoder(null, cfg);
            // Removing any pending message first leaves exactly one scheduled fingerprint step;
            // the 5000 ms delay gives about five seconds of recording.
            provider.mVrmHandler.removeMessages(VoiceRecognizeProviderImpl.MSG_GENERATE_FINGERPRINT);
            provider.mVrmHandler.sendEmptyMessageDelayed(VoiceRecognizeProviderImpl.MSG_GENERATE_FINGERPRINT, VoiceRecognizeProviderImpl.DURING_RECORD_TIME);
        } catch (Exception e) {

            e.printStackTrace();
            isSucc = false;
        } catch (Error e) {

            e.printStackTrace();
            isSucc = false;
        }
        if (!isSucc) {
            provider.mVrmHandler.sendEmptyMessage(VoiceRecognizeProviderImpl.MSG_RECOGNIZE_FAIL);
        }
    }
}
