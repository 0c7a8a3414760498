/*
 * Serializable holder of three public strings, set directly after the no-arg constructor or all
 * together by the full one.
 */
package com.taobao.android.sso.v2.launch.model;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class WUAData implements Serializable {
    public String appKey;
    public String t;
    public String wua;

    /**
     * Leaves every field null.
     */
    public WUAData() {
    }

    public WUAData(String appKey, String t, String wua) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.appKey = appKey;
        this.t = t;
        this.wua = wua;
    }
}
