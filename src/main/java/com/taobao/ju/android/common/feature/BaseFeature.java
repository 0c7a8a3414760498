/*
 * Holds an on/off switch for a feature: update stores the given flag and enabled returns it.
 */
package com.taobao.ju.android.common.feature;

import com.taobao.verify.Verifier;

public abstract class BaseFeature implements Feature{
    /**
     * Off until update(true) is called.
     */
    protected boolean enabledFlag = false;

    public BaseFeature() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean enabled() {
        return enabledFlag;
    }

    @Override
    public void update(boolean enable) {
        enabledFlag = enable;
    }

}
