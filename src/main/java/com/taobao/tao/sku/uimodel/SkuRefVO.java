/*
 * Serializable pair of a reference key, empty by default, and a list of string values, null until
 * assigned.
 */
package com.taobao.tao.sku.uimodel;

import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.ArrayList;

public class SkuRefVO implements Serializable {
    public String refKey = "";
    public ArrayList<String> refValue = null;

    public SkuRefVO() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
