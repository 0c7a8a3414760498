/*
 * Holds the key and value that DetailRequestParams.toMap adds to every map it builds.
 */
package com.taobao.tao.detail.request;

import com.taobao.verify.Verifier;

public class DetailConstants {
    public static String K_DETAIL_TTID = "detail_v";
    public static String V_DETAIL_TTId = "1.0.2";

    public DetailConstants() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
