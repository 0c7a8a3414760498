/*
 * Extends the tracking library's SpmUtil with a helper that puts an spm value into navigation
 * bundles.
 */
package com.taobao.ju.android.homepage.util;

import android.os.Bundle;

import com.taobao.ju.track.param.JParamBuilder;

public class SpmUtil extends com.taobao.ju.track.spm.SpmUtil {

    public static void addSpm(Bundle args, JParamBuilder nextParamBuilder) {
        if (nextParamBuilder != null) {
            String spm = nextParamBuilder.getSpm();
            // Uses the builder's spm when isSpmValid accepts it, otherwise getPreSpm(). A null
            // builder leaves args unchanged.
            if (isSpmValid(spm)) {
                args.putString("spm", spm);
            } else {
                String preSpm = getPreSpm();
                args.putString("spm", preSpm);
            }
        }
    }

}
