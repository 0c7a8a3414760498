/*
 * Registers a DWComponent subclass under a name by handing both to DWComponentManager and
 * returning its boolean result. The constructor does no setup.
 */
package com.taobao.avplayer;

import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.component.DWComponentManager;
import com.taobao.verify.Verifier;

public class DWRegister {
    public DWRegister() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static boolean registerComponent(String componentName, Class<? extends DWComponent> clazz) {
        return DWComponentManager.registerComponent(componentName, clazz);
    }

}
