/*
 * Groups cart components into four lists: header, body, footer and activity. Each list starts
 * empty, so getters return non-null until a setter is given null. Setters replace the list
 * reference, and getters hand out that same list, so callers that add to it change the structure
 * directly.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>CartStructure 购物车引擎内存的数据结构</p>
 */
public class CartStructure {

    /**
     * Lists keep insertion order and may hold the same component more than once, because nothing
     * here removes duplicates.
     */
    private List<Component> header;
    private List<Component> body;
    private List<Component> footer;
    private List<Component> activity;

    public CartStructure() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        header = new ArrayList<Component>();
        body = new ArrayList<Component>();
        footer = new ArrayList<Component>();
        activity = new ArrayList<Component>();
    }

    public List<Component> getHeader() {
        return header;
    }

    public void setHeader(List<Component> header) {
        this.header = header;
    }

    public List<Component> getBody() {
        return body;
    }

    public void setBody(List<Component> body) {
        this.body = body;
    }

    public List<Component> getFooter() {
        return footer;
    }

    public void setFooter(List<Component> footer) {
        this.footer = footer;
    }

    public List<Component> getActivity() {
        return activity;
    }

    public void setActivity(List<Component> activity) {
        this.activity = activity;
    }
}
