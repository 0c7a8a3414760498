/*
 * Turns a sample rate, bits per sample and a duration into a byte count.
 */
package com.taobao.android.mozart.util;

import com.taobao.android.mozart.core.MozartConfig;

/**
 * 用来计算内部循环锁的buffer大小
 */
public class BufferSizes {

    public static int eachBufferSize(int sampleRate,int perSampleBits,float bufferSeconds){
        // For example, 16000 Hz with 16 bits over 0.5 s gives 16000*16*0.5/8 = 16000 bytes; the
        // cast truncates any fraction.
        return (int)((sampleRate * perSampleBits * bufferSeconds)/8);
    }

    public static int eachBufferSize(MozartConfig config){
        return eachBufferSize((int) config.mSampleRate, (int) config.mSampleBitPerChannel, config.mBufferSeconds);
    }
}
