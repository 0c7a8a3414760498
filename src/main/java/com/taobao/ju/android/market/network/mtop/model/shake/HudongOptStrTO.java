/*
 * Serializable set of six option values, each kept as a String, so any numeric or flag meaning
 * must be parsed by the reader.
 */
package com.taobao.ju.android.market.network.mtop.model.shake;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class HudongOptStrTO implements Serializable {

    public String isLock;

    public String dist;

    public String reverse;

    public String psize;

    public String stype;

    public String label;

    public HudongOptStrTO() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}
