/*
 * Fastjson bean pairing a JSON "title" string with a "modules" array of OreoDataModel entries,
 * read as one landing page.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoLandingPageModelGroup implements Serializable {

    public static final String TAG = "cm_landing_page_bean";

    // data
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "modules")
    public OreoDataModel[] modules;
}
