/*
 * Maps KeyMarket values to InteractMold classes and creates a new mold instance by reflection on
 * each lookup. The constructor installs the defaults, with HUDONG mapped to PopLayerMold and
 * DEVICE_CHANNEL to DeviceChannelMold, and setConfigItem adds or replaces entries.
 */
package com.taobao.ju.android.interaction;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractKey;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.KeyMarket;
import com.taobao.ju.android.interaction.mold.DeviceChannelMold;
import com.taobao.ju.android.interaction.mold.InteractMold;
import com.taobao.ju.android.interaction.mold.PopLayerMold;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MoldConfig {

    private Map<KeyMarket, Class<? extends InteractMold>> moldClassMap = new HashMap<KeyMarket, Class<? extends InteractMold>>();

    public MoldConfig() {
        configMarketInteract();
    }

    public void clearConfigMap() {
        if(moldClassMap==null){
            moldClassMap = Collections.synchronizedMap(new HashMap<KeyMarket, Class<? extends InteractMold>>());
        }
        moldClassMap.clear();
    }

    /**
     * Clearing first means a later call resets any custom entries back to just the two defaults.
     */
    public void configMarketInteract() {
        clearConfigMap();
        setConfigItem(KeyMarket.HUDONG, PopLayerMold.class);
        setConfigItem(KeyMarket.DEVICE_CHANNEL, DeviceChannelMold.class);
    }

    /**
     * A null key is ignored. A null mold is stored, and getMoldByKey then returns null for that
     * key.
     */
    public void setConfigItem(KeyMarket key, Class<? extends InteractMold> mold) {
        if (key != null && moldClassMap != null) {
            moldClassMap.put(key, mold);
        }
    }

    /**
     * Every call returns a new instance, which needs an accessible no-argument constructor on the
     * mold class. Null is returned when the key, its enumType or the mapping is missing, or when
     * instantiation throws; in that last case the exception is printed.
     */
    public InteractMold getMoldByKey(InteractKey key) {
        InteractMold interactMold = null;
        try {
            if (key != null && key.enumType != null) {
                Class<? extends InteractMold> moldClass = moldClassMap.get(key.enumType);
                if (moldClass != null) {
                    interactMold = moldClass.newInstance();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return interactMold;
    }

}
