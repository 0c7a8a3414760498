/*
 * Paging fields for a recommendation request, all kept as strings.
 */
package com.taobao.ju.android.common.model.recommend.items;

public class RecommendRequestData {
    public String count;
    public String currentPage;
    public String pageSize;
}
