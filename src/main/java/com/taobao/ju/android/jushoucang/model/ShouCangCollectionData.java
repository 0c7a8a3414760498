/*
 * Holds one page of collected items from the server, with paging counters, a result code and
 * tracking parameters, and no behavior.
 */
package com.taobao.ju.android.jushoucang.model;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

public class ShouCangCollectionData {
    public int totalPage;
    public JTrackParams trackParams;

    public int currentPage;
    public int pageSize;
    public int total;
    public ArrayList<JuItemSummary> items;
    public int code;


}
