/*
 * Sets up the Oreo library for search. It initialises the library's instance with the context,
 * then registers two named actions mapped to handler classes, plus adapters for image loading,
 * network requests and user tracking.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;

import com.tmall.oreo.Oreo;
import com.tmall.oreo.dysdk.weapp.OreoWeappRegistry;
import com.tmall.wireless.module.search.adapter.TMSearchInitAdapter;

public class TaobaoTmSearchInitAdapter implements TMSearchInitAdapter {
    @Override
    public void init(Context context) {
        // Runs before both registration steps within init.
        Oreo.getInstance().init(context);
        registerDgrepoAction();
        registerDgrepoAdapter(context);
    }

    private static void registerDgrepoAction() {
        // The action names are the keys under which these handler classes are registered, one for
        // opening a URL and one for a tracking click.
        OreoWeappRegistry.registerAction("globalOpenUrl", TbOreoActWeappOpenUrl.class);
        OreoWeappRegistry.registerAction("utClick", TbOreoActWeappUserTrack.class);
    }

    private static void registerDgrepoAdapter(Context context) {
        OreoWeappRegistry.registerImageLoadAdapter(new TbOreoAdapterWeappImageLoader());
        OreoWeappRegistry.registerNetworkAdapter(new TbOreoAdapterWeappMtopRequest(context));
        OreoWeappRegistry.registerUsertrackAdapter(new TbOreoAdapterWeappUserTrack());
    }
}
