/*
 * Pairs a string key with a byte array, both set and read through plain accessors. The array is
 * kept by reference.
 */
package com.alibaba.motu.crashreporter.sender.payload;

import com.taobao.verify.Verifier;

public class PayloadEntry {
    String Key;
    byte[] Data;

    public PayloadEntry() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public String getKey() {
        return this.Key;
    }

    /**
     * This setter fills the field that getData returns. There is no getValue.
     */
    public void setValue(byte[] data) {
        this.Data = data;
    }

    public byte[] getData() {
        return this.Data;
    }
}
