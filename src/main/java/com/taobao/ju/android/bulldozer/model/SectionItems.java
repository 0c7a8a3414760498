package com.taobao.ju.android.bulldozer.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a section's items as mtop.ju.pipe.flow.query answers it, and the pages loaded so far.
 */
public class SectionItems implements Serializable {
    public List<JSONObject> items;
    public JSONObject popup;
    public int currentPage;
    public int totalPage;

    /**
     * Adds the items of a later page after the ones already loaded.
     */
    public void append(SectionItems more) {
        if (more == null || more.items == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<JSONObject>();
        }
        items.addAll(more.items);
    }
}
