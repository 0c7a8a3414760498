// Stand-in for the native audio-fingerprint engine (outside code, a native library that is never loaded):
// its fingerprint is a plain digest (SHA-1) of the recorded samples, and it leaves the samples as they are.
package com.lorvovex.rec.engine;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LorvoVexRecognizeEngine {
    public static byte[] genFP(byte[] audio, int len) {
        if (audio == null || len <= 0) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(audio, 0, Math.min(len, audio.length));
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] resample(byte[] audio, int len, int sampleRate, int channels) {
        return audio;
    }
}
