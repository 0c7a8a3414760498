/*
 * Callbacks for when all footer views are removed or new ones are added.
 */
package com.tmall.wireless.module.search.searchResult;

public interface ITMSearchResultFooterObserver {

    void updateOnAllViewsRemoved();

    void updateOnViewsAdded();

}
