/*
 * Holds shared search-page state as getter and setter pairs: the clicked position, the selected
 * tab name and the list of result items.
 */
package com.tmall.wireless.module.search.adapter;

import java.util.List;

import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

public interface JuDaiAdapter {
    void setClickedPosition(int position);

    int getClickedPosition();

    void setCurrentSelectedTabName(String structureName);

    String getCurrentSelectedTabName();

    List<ResultItem> getSearchResultData();

    void setSearchResultData(List<ResultItem> searchResultData);
}
