// Stand-in for the pop layer SDK's com.alibaba.poplayer.AConfigManager: the base of a config manager bound to its config
// item class (001's impl.DefaultConfigManager), with the hooks that check an item for an event and fit a layer to it.
package com.alibaba.poplayer;

import android.app.Activity;

import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;

public abstract class AConfigManager<T extends IConfigItem> {

    protected final Class<T> mConfigItemClass;

    public AConfigManager(Class<T> configItemClass) {
        mConfigItemClass = configItemClass;
    }

    protected abstract void onCustomizePopLayerByConfig(Activity activity, IConfigItem configItem, PenetrateWebViewContainer container);

    protected abstract boolean isValidConfigItem(PopLayer.Event event, T configItem, Activity activity, PopLayer instance);
}
