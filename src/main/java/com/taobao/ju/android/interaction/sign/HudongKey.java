/*
 * Defines an interaction key of version 2.0 whose key, owner and value start as empty strings,
 * with a constant hash and a match test that accepts any key.
 */
package com.taobao.ju.android.interaction.sign;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;

import java.util.Map;

public class HudongKey extends IInteractSDKProvider.InteractKey {

    public HudongKey() {

    }

    /**
     * Assigns only key and value directly, without taking intent parameters.
     */
    public HudongKey(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public HudongKey(Map<String, Object> intentParams) {
        super(intentParams);
    }

    @Override
    protected int computeHash() {
        return "HudongKey".hashCode();
    }

    @Override
    protected void init(Map<String, Object> intentParams) {

        version = "2.0";

        key = "";
        owner = "";
        value = "";

        data = null;
    }

    @Override
    protected boolean matchesKey(IInteractSDKProvider.InteractKey t) {
        return true;
    }

}
