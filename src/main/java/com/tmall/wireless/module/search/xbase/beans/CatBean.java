/*
 * Holds the sub-category list and the selected category path, both parsed from JSON as CatItemBean
 * arrays.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CatBean implements Serializable {

    /**
     * The key "subCatList" fills catList; a missing key leaves the array null.
     */
    @JSONField(name = "subCatList")
    public CatItemBean[] catList;

    @JSONField(name = "selectedCatPath")
    public CatItemBean[] selectedCatPath;

    public boolean isClickOpenAll = false;
}
