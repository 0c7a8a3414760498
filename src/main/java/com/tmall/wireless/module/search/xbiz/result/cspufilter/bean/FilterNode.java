/*
 * Serializable bean pairing a filter module's header (moduleNode) with the CspuItem groups listed
 * under it.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class FilterNode implements Serializable{
    @JSONField(name = "moduleNode")
    public ModuleNode moduleNode;
    @JSONField(name = "subNodes")
    public List<CspuItem> subNodes;
}
