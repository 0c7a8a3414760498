/*
 * Top-level frame model holding a title, bucket name, theme, templates and the ordered pages.
 */
package com.taobao.ju.android.bulldozer.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class Frame implements Serializable {
    public String title;
    public String abTestBucketName;
    public Theme theme;
    public JSONObject templates;
    public List<Page> pages;

    /**
     * When no theme was set, this returns a new default Theme on every call without storing it, so
     * changes made to that result are lost.
     */
    public Theme getTheme() {
        if (theme == null){
            return new Theme();
        }

        return theme;
    }
}
