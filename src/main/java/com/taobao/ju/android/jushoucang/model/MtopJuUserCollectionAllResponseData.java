/*
 * Holds one page of collection results as returned by the sync collection call: the items, paging
 * counters and tracking parameters.
 */
package com.taobao.ju.android.jushoucang.model;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

public class MtopJuUserCollectionAllResponseData {
    public int code;
    public int currentPage;
    public ArrayList<JuItemSummary> items;
    public int pageSize;
    public int total;
    public int totalPage;
    public JTrackParams trackParams;
}
