package com.taobao.android.mozart;

import com.lorvovex.rec.engine.LorvoVexRecognizeEngine;
import com.taobao.android.mozart.core.MozartConfig;
import com.taobao.android.mozart.core.decoder.MozartDecoder;
import com.taobao.android.mozart.core.recorder.MozartRecorder;

/**
 * 把录音 buffer 交给解码器，并用 ACR 重采样
 */
class RecordBufferForwarder implements MozartRecorder.RecordCallback {
    final MainActivity activity;
    final MozartConfig config;

    RecordBufferForwarder(MainActivity activity, MozartConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onBufferCallback(byte[] buffer) {
        // The raw buffer goes to the decoder only when the ACR bit is set. The resampling below
        // runs for every buffer either way.
        if ((config.mAlgorithmType & MozartConfig.TYPE_ACR) != 0x00) {
            MozartDecoder.getInstance().processData(buffer);
        }
        LorvoVexRecognizeEngine.resample(buffer, buffer.length, (int) config.mSampleRate, 1);
    }

}
