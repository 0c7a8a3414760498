/*
 * Serializable page model with an id, a default flag, a title, an icon and its ordered sections.
 */
package com.taobao.ju.android.bulldozer.model;

import java.io.Serializable;
import java.util.List;

public class Page implements Serializable {
    public String pageId;
    public boolean isDefault;
    public String title;
    public String icon;
    public List<Section> sections;
}
