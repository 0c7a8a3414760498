/*
 * Interaction key preset for the device channel; untouched instances compare equal, since equals
 * checks only the four defaulted string fields.
 */
package com.taobao.ju.android.market.sign;

import com.taobao.verify.Verifier;

public class DeviceChannelKey extends InteractKey {

    public DeviceChannelKey() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @Override
    protected final int typeHash() {
        return "devicechannel".hashCode();
    }

    @Override
    protected final void initDefaults() {
        // Runs from the InteractKey constructor, before this class's own constructor body.
        this.version = "1.0";
        this.key = "device_channel";
        this.owner = "TabMainActivity";
        this.value = "device_channel";
        this.data = null;
    }

}
