/*
 * Box model that adds nothing to the base: load returns true only when the base load succeeds, so
 * a plain box uses the base fields alone.
 */
package com.taobao.ju.android.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * Simple Box
 */
public class SimpleBoxConfig extends BoxModel {

    public SimpleBoxConfig() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean load(String key, Map map) {
        if (!super.load(key, map)) {
            return false;
        }
        return true;
    }
}
