/*
 * Prepares the search module with a Context. It sets the SPM site prefix, hands the application
 * context to the parameters proxy and starts the Oreo SDK. Then it registers two weapp actions and
 * three adapters with the Oreo weapp registry, in that order.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import com.tmall.wireless.common.core.TMParametersProxyFactory;
import android.content.Context;

import com.tmall.oreo.OreoSdk;
import com.tmall.oreo.dysdk.weapp.OreoWeappRegistry;
import com.tmall.wireless.module.search.adapter.TMSearchInitAdapter;
import com.tmall.wireless.util.TMStaUtil;

public class SearchInitAdapterImpl implements TMSearchInitAdapter {

    @Override
    public void init(Context context) {
        // This writes a static field, so every later reader in the process sees this prefix.
        TMStaUtil.SPM_A = "a2141";
        // The module's common code reads the app through its parameters proxy.
        TMParametersProxyFactory.getProxy().setContext(context.getApplicationContext());

        OreoSdk.getInstance().init(context);

        registerActions();

        registerAdapters(context);
    }

    private static void registerActions() {
        // Each action name is bound to a handler class, not to an instance.
        OreoWeappRegistry.registerAction("globalOpenUrl", JuOreoActWeappOpenUrl.class);
        OreoWeappRegistry.registerAction("utClick", JuOreoActWeappUserTrack.class);
    }

    private static void registerAdapters(Context context) {
        OreoWeappRegistry.registerImageLoadAdapter(new ImageLoaderAdapterImpl());
        // Only the network adapter needs the Context; the other two are created without one.
        OreoWeappRegistry.registerNetworkAdapter(new JuOreoAdapterWeappMtopRequest(context));
        OreoWeappRegistry.registerUsertrackAdapter(new UserTrackAdapterImpl());
    }
}
