/*
 * Serializable holder for pre-filter nodes taken from a SearchResultHolder. parse fills
 * filterModuleList either by parsing a JSON string with fastjson or from a node list that was
 * already parsed.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;
import com.tmall.wireless.module.search.xmodel.SearchResultHolder;

import java.io.Serializable;
import java.util.List;

public class PreFilterVMModel implements Serializable {
    /**
     * These key names are public static but not final, so any code can reassign them.
     */
    public static String BRAND_LIST = "brandList";
    public static String PROP_LIST = "propList";
    public static String SERVICE = "service";
    private String preFilterNode;
    private List<FilterNode> preFilterNodes;
    public List<FilterNode> filterModuleList;
    private String rn;

    public static PreFilterVMModel Create(SearchResultHolder holder) {
        if (holder == null) {
            return new PreFilterVMModel();
        }
        PreFilterVMModel model = new PreFilterVMModel();
        model.preFilterNode = holder.preFilterNode;
        model.preFilterNodes = holder.preFilterNodes;
        model.rn = holder.rn;
        return model;
    }

    public String getRn() {
        return rn;
    }

    public void parse() {
        if (preFilterNode != null) {
            filterModuleList = JSON.parseArray(preFilterNode, FilterNode.class);
        }
        // When both sources exist, the ready list wins because it is assigned last; with neither,
        // filterModuleList keeps its previous value.
        if (preFilterNodes != null) {
            filterModuleList = preFilterNodes;
        }
    }
}
