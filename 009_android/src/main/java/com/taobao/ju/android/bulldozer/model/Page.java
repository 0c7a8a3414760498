/*
 * Holds one page's title and its ordered list of sections.
 */
package com.taobao.ju.android.bulldozer.model;

import java.io.Serializable;
import java.util.List;

public class Page implements Serializable {
    public String title;
    public List<Section> sections;

}
