/*
 * Starts the search bundle's dependencies: the AB test runner is initialised first, then the init
 * adapter looked up from AdapterFactoryLoader receives the same context.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.Context;

import com.tmall.abtest.AbRunner;
import com.tmall.wireless.module.search.adapter.TMSearchInitAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;

public class BundleInitializer {
    public static void initBundleDependency(Context context) {
        AbRunner.init(context);

        TMSearchInitAdapter adapter = AdapterFactoryLoader.getAdapter(TMSearchInitAdapter.class);
        adapter.init(context);
    }
}
