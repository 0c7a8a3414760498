/*
 * Plain holder for one page of collected items, with the paging counts, a code, tracking
 * parameters and the item list as public fields. The ints start at 0 and the references at null.
 */
package com.taobao.ju.android.common.model.collection;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

/**
 * 收藏
 *
 */
public class MtopJuUserCollectionAllResponseData {
    public int total;
    public int currentPage;
    public int totalPage;
    public int pageSize;
    public int code;
    public JTrackParams trackParams;
    public ArrayList<JuItemSummary> itemList;

    public MtopJuUserCollectionAllResponseData() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
