/*
 * Names five ways an image is fitted into its view; constants carry no string value.
 */
package com.alipay.android.app.template.view;

import com.taobao.verify.Verifier;

public enum TScaleType
{
    ScaleToFill, ScaleAspectFit, ScaleAspectFill, ScaleAspectAuto, Center;

    private TScaleType() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
