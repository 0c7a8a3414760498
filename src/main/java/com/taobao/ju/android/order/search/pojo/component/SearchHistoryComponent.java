/*
 * Model mapped to HistoryViewHolder, carrying a list of search key strings.
 */
package com.taobao.ju.android.order.search.pojo.component;

import java.util.List;

public class SearchHistoryComponent implements SearchBaseComponent {
    public List<String> searchKeys;
}
