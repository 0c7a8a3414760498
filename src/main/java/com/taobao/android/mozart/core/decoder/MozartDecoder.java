/*
 * A singleton that receives recorded PCM chunks and turns them into audio fingerprints.
 * startDecoder stores the config, starts the DVSDK stream when the MOZART collect bit is set, and
 * opens a fresh in-memory PCM buffer. processData then feeds each chunk to DVSDK, to that buffer,
 * or to both, according to the collect bits. generateFingerprint reads the accumulated buffer and
 * picks a generator from the config. destory and stopDecoder empty the buffer, drop the config and
 * stop DVSDK, so startDecoder must run again before the next processData.
 */
package com.taobao.android.mozart.core.decoder;

import com.lorvovex.rec.engine.LorvoVexRecognizeEngine;
import com.dv.DVSDK;
import com.prirolin.rec.MozartFingerprintGenerator;
import com.taobao.android.mozart.core.MozartConfig;

import java.io.ByteArrayOutputStream;

public class MozartDecoder {

    private MozartConfig mMozartConfig;

    /**
     * Accumulates every chunk received while the ACR collect bit is set; destory empties it, but
     * nothing in this class sets it back to null.
     */
    private ByteArrayOutputStream mPcmDataBuffer;

    private static MozartDecoder instance;

    public static MozartDecoder getInstance() {
        if (instance == null) {
            synchronized (MozartDecoder.class) {
                if (instance == null) {
                    instance = new MozartDecoder();
                }
            }
        }
        return instance;
    }

    private MozartDecoder() {
    }


    /**
     * 每当收到一段数据的时候，都是通过这个方法将数据交给MozartDecoder
     */
    public void processData(byte[] buffer) {
        try {
            // With mMozartCollectType 3 both branches run, so the same chunk goes to DVSDK and
            // into the PCM buffer. DVSDK receives half the byte length as its count.
            if ((mMozartConfig.mMozartCollectType & MozartConfig.TYPE_MOZART) != 0) {
                DVSDK.process(buffer, buffer.length / 2);
            }
            if ((mMozartConfig.mMozartCollectType & MozartConfig.TYPE_ACR) != 0 && mPcmDataBuffer != null) {
                mPcmDataBuffer.write(buffer);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean stopDecoder() {
        destory();
        return true;
    }

    public boolean startDecoder(final DecoderCallback callback, MozartConfig config) {
        try {
            mMozartConfig = config;
            if ((config.mMozartCollectType & MozartConfig.TYPE_MOZART) != 0) {
                DVSDK.start(new DVSDK.DVSDKListener() {
                    @Override
                    public void onReceivedData(byte[] bytes) {
                        callback.onDataReceived(bytes);
                    }
                });
            }
            // Every start replaces any earlier buffer, even when the ACR bit is off, so PCM data
            // from a previous session does not carry into the new one.
            mPcmDataBuffer = new ByteArrayOutputStream();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public MozartConfig getMozartConfig() {
        return mMozartConfig;
    }

    public byte[] generateACRFingerprint(byte[] buffer) {
        // Null or empty input yields null without calling the engine.
        if (buffer == null || buffer.length <= 0) {
            return null;
        }

        return LorvoVexRecognizeEngine.genFP(buffer, buffer.length);
    }

    public byte[] generateMozartFingerprint(byte[] buffer) {
        if (buffer == null || buffer.length <= 0) {
            return null;
        }
        return MozartFingerprintGenerator.genFP(buffer, buffer.length);
    }

    /**
     * 通过MozartDecoder内部的buffer生成一个指纹
     */
    public byte[] generateFingerprint() {
        if (mPcmDataBuffer == null || mPcmDataBuffer.size() <= 0) {
            return null;
        }
        byte[] pcmData = mPcmDataBuffer.toByteArray();
        // Examples of the generator choice: mAlgorithmType 2 uses the Mozart generator; collect
        // type 1 with algorithm 0 fingerprints the raw PCM with ACR; collect type 3 with algorithm
        // 0 first resamples using mSampleRate and then uses ACR.
        if (mMozartConfig != null && (mMozartConfig.mAlgorithmType & MozartConfig.TYPE_MOZART) != 0) {
            return generateMozartFingerprint(pcmData);
        } else if((mMozartConfig.mMozartCollectType & MozartConfig.TYPE_ACR) != 0
                && (mMozartConfig.mMozartCollectType & MozartConfig.TYPE_MOZART) == 0) {
            return generateACRFingerprint(pcmData);
        } else {
            byte[] resampledPcmData = LorvoVexRecognizeEngine.resample(pcmData, pcmData.length,
                    (int) mMozartConfig.mSampleRate, 1);
            return generateACRFingerprint(resampledPcmData);
        }
    }

    public void destory() {
        if (mPcmDataBuffer != null) {
            // reset keeps the stream object but drops its contents, so generateFingerprint returns
            // null until new chunks arrive.
            mPcmDataBuffer.reset();
        }
        mMozartConfig = null;
        DVSDK.stop();
    }

    public interface DecoderCallback {
        public void onDataReceived(byte[] decoderData);
    }

}
