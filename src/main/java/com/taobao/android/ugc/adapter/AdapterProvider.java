/*
 * Static shortcuts that read each pluggable adapter from the AdapterRegistry singleton. Each
 * returns whatever adapter was last set, or null if none was ever set. Four of these getters are
 * protected in the registry.
 */
package com.taobao.android.ugc.adapter;

public class AdapterProvider {
    public static INavAdapter getNavAdapter(){
        return AdapterRegistry.getInstance().getNavAdapter();
    }

    public static IImageLoaderAdapter getImageAdapter(){
        return AdapterRegistry.getInstance().getImageLoaderAdapter();
    }

    public static INetworkAdapter getNetAdapter(){
        return AdapterRegistry.getInstance().getNetworkAdapter();
    }

    public static IStatisticAdapter getStatisticAdapter(){
        return AdapterRegistry.getInstance().getStatisticAdapter();
    }

    public static ISoundAdapter getSoundAdapter(){
        return AdapterRegistry.getInstance().getSoundAdapter();
    }
}
