/*
 * String key constants shared through this interface by the search component code.
 */
package com.tmall.wireless.module.search.component.support;

public interface ITMSearchCmConstant {
    String INDEX = "index";
    String SEARCH_RN_KEY = "rn";
    String CLIENT_VERSION_KEY = "_version";
    String MODULE_SYNC_DATA_KEY = "global_data";
}
