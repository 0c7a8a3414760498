/*
 * Interaction key for voice-interaction state, defaulting to version 2.0 with empty strings and no
 * data.
 */
package com.taobao.ju.android.market.sign;

import com.taobao.verify.Verifier;

/**
 * 主要处理语音互动状态信息保存
 */
public class HudongKey extends InteractKey {

    public HudongKey() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * The superclass constructor has already run initDefaults, so version and owner keep their
     * defaults while key and value are overwritten.
     */
    public HudongKey(String key,String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    protected final void initDefaults() {
        this.version = "2.0";
        this.key = "";
        this.owner = "";
        this.value = "";
        this.data = null;
    }

    @Override
    protected final int typeHash() {
        return "HudongKey".hashCode();
    }

}
