/*
 * Empty marker interface that HistoryHolderFactory matches search models against.
 */
package com.taobao.ju.android.order.search.pojo.component;

public interface SearchBaseComponent {
}
