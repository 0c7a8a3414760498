/*
 * Serializable container pairing an option-string block with a result code-and-message block; both
 * fields stay null until assigned.
 */
package com.taobao.ju.android.market.network.mtop.model.shake;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class HudongExtendTO implements Serializable {

    public HudongOptStrTO optStr;

    public HudongResultTO hudongResult;

    public HudongExtendTO() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}
