package com.taobao.alivfssdk.utility;

import com.taobao.verify.Verifier;

/**
 * Reads file times through the native alivfssdk library.
 */
public class AVFSFileState {
    static {
        // loadLibrary for SO
        try {
            // A load failure is only printed, so the class still initializes.
            System.loadLibrary("alivfssdk");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public AVFSFileState() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * If the library did not load, these calls throw UnsatisfiedLinkError.
     */
    public static native long accessTime(String path);

    public static native long createTime(String path);
}
