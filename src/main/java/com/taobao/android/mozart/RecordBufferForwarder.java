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
        // Every raw buffer goes to the decoder, which keeps what its collect type asks for. The
        // resampling below runs for every buffer too.
        MozartDecoder.getInstance().processData(buffer);
        LorvoVexRecognizeEngine.resample(buffer, buffer.length, (int) config.mSampleRate, 1);
    }

}
