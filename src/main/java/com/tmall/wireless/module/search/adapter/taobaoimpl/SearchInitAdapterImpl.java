/*
 * Initialises the SDK, then wires it to the host app through its registry. It registers two named
 * actions mapped to handler classes, and adapters for image loading, network requests and user
 * tracking.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;

import com.tmall.oreo.OreoSdk;
import com.tmall.oreo.dysdk.weapp.OreoWeappRegistry;
import com.tmall.wireless.module.search.adapter.TMSearchInitAdapter;

public class SearchInitAdapterImpl implements TMSearchInitAdapter {
    @Override
    public void init(Context context) {
        // The SDK is initialised before actions and adapters are registered. The same context is
        // passed on to the network adapter.
        OreoSdk.getInstance().init(context);
        registerActions();
        registerAdapters(context);

    }

    private static void registerActions() {
        OreoWeappRegistry.registerAction("globalOpenUrl", TbOreoActWeappOpenUrl.class);
        OreoWeappRegistry.registerAction("utClick", TbOreoActWeappUserTrack.class);
    }

    private static void registerAdapters(Context context) {
        OreoWeappRegistry.registerImageLoadAdapter(new TaobaoImageDrawableAdapter());
        OreoWeappRegistry.registerNetworkAdapter(new TbOreoAdapterWeappMtopRequest(context));
        OreoWeappRegistry.registerUsertrackAdapter(new TaobaoTrackAdapter());
    }
}
