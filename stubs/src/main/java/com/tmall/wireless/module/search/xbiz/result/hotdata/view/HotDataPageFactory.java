// Stand-in for the search module's hot-data page factory (in no part): makes the module's H5 hot-data page.
package com.tmall.wireless.module.search.xbiz.result.hotdata.view;

import com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl.HotDataPageImpl;

public class HotDataPageFactory {
    public static ITMSearchHotDataPage createPage() {
        return new HotDataPageImpl();
    }
}
