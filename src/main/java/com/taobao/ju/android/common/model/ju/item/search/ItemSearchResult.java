/*
 * Holds one page of item search results: the summaries in a CountList, plus the item count, page
 * count and tracking parameters.
 */
package com.taobao.ju.android.common.model.ju.item.search;

import com.taobao.ju.android.common.model.CountList;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.track.server.JTrackParams;

public class ItemSearchResult {

    public CountList<JuItemSummary> model;

    public int itemCount;
    public int totalPage;
    public JTrackParams trackParams;

}
