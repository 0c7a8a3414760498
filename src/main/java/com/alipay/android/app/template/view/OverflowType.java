/*
 * Lists four overflow modes matched by constant name; no string value is attached.
 */
package com.alipay.android.app.template.view;

import com.taobao.verify.Verifier;

public enum OverflowType
{
    clip, ellipsis, scroll, normal;

    private OverflowType() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
