// Stand-in for the search data services' listener (com.tmall.wireless.module.search.xmodel.base, in no part): told
// when a page load starts, when a page has loaded, when all is loaded and when a load fails.
package com.tmall.wireless.module.search.xmodel.base;

public interface ITMSearchDataService {
    void onStartLoad();

    void onPageDataLoaded();

    void onLoadFinish();

    void onError(String errorCode, String errorMsg);
}
