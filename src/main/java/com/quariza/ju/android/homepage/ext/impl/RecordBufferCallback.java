/*
 * Feeds each audio buffer the recorder delivers straight into the decoder singleton, which gathers
 * the data that FingerprintTask later turns into a fingerprint.
 */
package com.quariza.ju.android.homepage.ext.impl;

import com.taobao.android.mozart.core.decoder.MozartDecoder;
import com.taobao.android.mozart.core.recorder.MozartRecorder;

class RecordBufferCallback implements MozartRecorder.RecordCallback {
    final StartRecordTask task;

    RecordBufferCallback(StartRecordTask task) {
        this.task = task;
    }

    @Override
    public void onBufferCallback(byte[] waveBuffer) {
        MozartDecoder.getInstance().processData(waveBuffer);
    }
}
