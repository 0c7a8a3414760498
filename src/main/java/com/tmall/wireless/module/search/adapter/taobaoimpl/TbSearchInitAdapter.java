/*
 * Starts OreoSdk with the given context, then registers handlers with WeappRegistry through static
 * calls. Two named actions, globalOpenUrl and utClick, are mapped to handler classes. Adapters for
 * image loading, network requests and user tracking follow.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;

import com.tmall.oreo.OreoSdk;
import com.tmall.oreo.dysdk.weapp.WeappRegistry;
import com.tmall.wireless.module.search.adapter.TMSearchInitAdapter;

public class TbSearchInitAdapter implements TMSearchInitAdapter {

    @Override
    public void init(Context context) {
        OreoSdk.getInstance().init(context);
        registerWeappActions();
        registerWeappAdapters(context);
    }

    private static void registerWeappActions() {
        WeappRegistry.registerAction("globalOpenUrl", TbOreoActWeappOpenUrl.class);
        WeappRegistry.registerAction("utClick", TbOreoActWeappUserTrack.class);
    }

    private static void registerWeappAdapters(Context context) {
        WeappRegistry.registerImageLoadAdapter(new TbImageLoadAdapter());
        // The network adapter is the only one that is given the context.
        WeappRegistry.registerNetworkAdapter(new TbOreoAdapterWeappMtopRequest(context));
        WeappRegistry.registerUsertrackAdapter(new TbUsertrackAdapter());
    }
}
