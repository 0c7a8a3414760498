// Stand-in for the native audio-fingerprint engine (outside code, a native library that is never loaded):
// it makes no fingerprint and leaves the samples as they are.
package com.lorvovex.rec.engine;

public class LorvoVexRecognizeEngine {
    public static byte[] genFP(byte[] audio, int len) {
        return null;
    }

    public static byte[] resample(byte[] audio, int len, int sampleRate, int channels) {
        return audio;
    }
}
