// Stand-in for the A/B test SDK's config store interface com.tmall.wireless.ant.internal.store.AntStore.
package com.tmall.wireless.ant.internal.store;

public interface AntStore {

    String getAntConfig();

    boolean saveAntConfig(String jsonAntConfig);
}
