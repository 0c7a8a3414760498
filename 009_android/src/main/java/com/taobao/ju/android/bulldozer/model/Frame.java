/*
 * Holds a page frame's templates, theme and pages; getTheme hands back a default Theme when none
 * was set.
 */
package com.taobao.ju.android.bulldozer.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class Frame implements Serializable {
    public JSONObject templates;
    public Theme theme;
    public List<Page> pages;

    public Theme getTheme() {
        return theme == null ? new Theme() : theme;
    }
}
