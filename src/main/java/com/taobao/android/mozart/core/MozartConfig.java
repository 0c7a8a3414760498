/*
 * Holds the audio capture settings and the two bit flags that choose which fingerprint paths the
 * recorder and decoder take.
 */
package com.taobao.android.mozart.core;

public class MozartConfig {

    // 采样精度
    public float mSampleBitPerChannel;

    // 采样率
    public float mSampleRate;

    // 缓冲系数
    public float mBufferSeconds;

    // 最大的录制时长
    public float mMaxRecordSeconds;

    // 当前指纹计算使用的方式
    public int mMozartCollectType = 0;

    // 当前指纹计算使用哪种算法
    public int mAlgorithmType = 0;


    /**
     * These are bit flags to be OR-ed into mMozartCollectType and mAlgorithmType: ACR is 1 and
     * MOZART is 2, so 3 selects both. VOICE and WAVE are aliases of the same two bits.
     */
    public static final int TYPE_ACR = 0x1;

    public static final int TYPE_MOZART = 0x1<<1;

    public static final int TYPE_VOICE = TYPE_ACR;

    public static final int TYPE_WAVE = TYPE_MOZART;


    public MozartConfig(float sampleRate, float bufferSeconds, float sampleBitPerChannel, float maxRecordSeconds) {
        this.mSampleRate = sampleRate;
        this.mBufferSeconds = bufferSeconds;
        this.mSampleBitPerChannel = sampleBitPerChannel;
        this.mMaxRecordSeconds = maxRecordSeconds;
    }


    public static MozartConfig defaultMozartConfig() {
        // The defaults are 44100 Hz, a 0.2 s buffer and 16 bits; the recording limit is 10 * 1000,
        // which RecordInstrument compares against elapsed milliseconds.
        return new MozartConfig(44100, 0.2f, 16, 10 * 1000);
    }

}
