/*
 * Model mapped to HistoryTipsViewHolder, holding two preset display strings.
 */
package com.taobao.ju.android.order.search.pojo.component;

public class SearchEmptyComponent implements SearchBaseComponent {
    public String historyTips = "搜索历史";
    public String clearHistory = "清除";
}
