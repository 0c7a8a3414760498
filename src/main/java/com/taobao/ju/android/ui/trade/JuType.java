/*
 * Two constants, NORMAL and SCHEDULED, with no fields or behavior.
 */
package com.taobao.ju.android.ui.trade;

import com.taobao.verify.Verifier;

public enum JuType {
    NORMAL,
    SCHEDULED;

    JuType() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
