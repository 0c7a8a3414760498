/*
 * Box model that, after a successful base load, sets height to the constant 144, replacing any
 * value the base load set; a failed base load returns false.
 */
package com.taobao.ju.android.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * fixed height resources box
 */
public class FixedHeightBoxConfig extends BoxModel{
    public FixedHeightBoxConfig() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean load(String key, Map map) {
        if (!super.load(key, map)) {
            return false;
        }
        height = 144;
        return true;
    }
}
