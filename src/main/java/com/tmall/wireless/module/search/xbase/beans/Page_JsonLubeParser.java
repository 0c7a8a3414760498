/*
 * Builds a Page from an org.json object by reading four paging counts as ints, and returns null
 * for a null input.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import org.json.JSONObject;

@ProguardKeep
public final class Page_JsonLubeParser implements java.io.Serializable {

    public static Page parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        Page page = new Page();
        // optInt coerces numeric strings, so "totalNum":"12" gives 12, while a missing or
        // non-numeric value keeps the Page default.
        page.totalNum = jSONObject.optInt("totalNum", page.totalNum);
        page.totalPage = jSONObject.optInt("totalPage", page.totalPage);
        page.currentPage = jSONObject.optInt("currentPage", page.currentPage);
        page.pageSize = jSONObject.optInt("pageSize", page.pageSize);
        return page;
    }

}
