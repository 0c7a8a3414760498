/*
 * Registers this module's adapters for navigation, image loading, Mtop networking, statistics and
 * sound with the shared AdapterRegistry. Each call to init creates five new adapter instances and
 * hands them to the registry, so it should run before UGC code asks the registry for an adapter.
 */
package com.taobao.tbugc.init;

import com.taobao.android.ugc.adapter.AdapterRegistry;
import com.taobao.tbugc.adapter.MtopNetworkAdapter;
import com.taobao.tbugc.adapter.ImageLoaderAdapter;
import com.taobao.tbugc.adapter.NavAdapter;
import com.taobao.tbugc.adapter.SoundAdapter;
import com.taobao.tbugc.adapter.StatisticAdapter;

public class UgcAdapterInitializer {

    public static void init() {

        //navAdapter
        AdapterRegistry.getInstance().setNavAdapter(new NavAdapter());

        //imageLoaderAdapter
        AdapterRegistry.getInstance().setImageLoaderAdapter(new ImageLoaderAdapter());

        //networkAdapter
        AdapterRegistry.getInstance().setNetworkAdapter(new MtopNetworkAdapter());

        //statisticAdapter
        AdapterRegistry.getInstance().setStatisticAdapter(new StatisticAdapter());

        //soundAdapter
        AdapterRegistry.getInstance().setSoundAdapter(new SoundAdapter());
    }

}
