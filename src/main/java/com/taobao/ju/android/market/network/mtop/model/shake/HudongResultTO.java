/*
 * Serializable pair of a result code and message, both strings that stay null until assigned.
 */
package com.taobao.ju.android.market.network.mtop.model.shake;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class HudongResultTO implements Serializable {
    public String code;
    public String message;

    public HudongResultTO() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}
