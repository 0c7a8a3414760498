/*
 * Base for features whose enabled state is a plain flag, false until update sets it.
 */
package com.taobao.ju.android.feature;

public abstract class BaseFeature implements Feature {
    protected boolean enabledFlag = false;

    @Override
    public boolean enabled() {
        return enabledFlag;
    }

    @Override
    public void update(boolean flag) {
        enabledFlag = flag;
    }
}
