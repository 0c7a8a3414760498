/*
 * Keeps one request key per thread, so the serializer and deserializer of a call share it without
 * passing it along.
 */
package com.ali.user.mobile.rpc.protocol.securityjson;

import com.taobao.verify.Verifier;

/**
 * 用于保存securtiyKey
 *
 */
public class SecurityThreadLocal {
    /**
     * Each set replaces the thread's previous key; nothing here clears it.
     */
    private static ThreadLocal<String> sThreadKey = new ThreadLocal<String>();

    public SecurityThreadLocal() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    public static String get() {
        return sThreadKey.get();
    }
    
    public static void set(String key) {
        sThreadKey.set(key);
    }
}
