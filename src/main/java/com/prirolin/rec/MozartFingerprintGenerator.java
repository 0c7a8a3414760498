/*
 * Turns raw audio bytes into a byte-array fingerprint: genFP checks its input, calls the native
 * createVoicePrint from the MozartFingerprint library loaded in the static block, and packs the
 * returned shorts into bytes.
 */
package com.prirolin.rec;

import com.taobao.verify.Verifier;

import java.nio.ByteBuffer;

// 本地声纹识别
public class MozartFingerprintGenerator {
	static {
		try {
            System.loadLibrary("MozartFingerprint");
        } catch (Exception e) {
            System.err.println("MozartFingerprint loadLibrary error!");
        }		
	}

	public MozartFingerprintGenerator() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static byte[] genFP(byte[] audioArr, int len) {
		byte[] fingerprint = null;
		short[] buffer = null;
		// Null audio or a non-positive len skips the native call, so genFP returns null; a null
		// result from the native call also yields null.
		if (audioArr != null && len > 0) {			
			buffer = createVoicePrint(audioArr, len);
		}
		if (buffer != null) {
			// Each short takes two bytes in big-endian order, the ByteBuffer default; for example,
			// 3 shorts become 6 bytes, and 0x0102 becomes 0x01 then 0x02.
			ByteBuffer byteBuffer = ByteBuffer.allocate(buffer.length * 2);
			byteBuffer.asShortBuffer().put(buffer);
			fingerprint = byteBuffer.array();
		}
		return fingerprint;
	}
	
	private static native short[] createVoicePrint(byte[] audio, int len);
}
