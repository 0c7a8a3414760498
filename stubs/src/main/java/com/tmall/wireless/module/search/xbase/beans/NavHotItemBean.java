package com.tmall.wireless.module.search.xbase.beans;

import java.io.Serializable;

/**
 * Stand-in for the search answer's hot navigation item (not in the first commit; the held
 * {@link NavHotItemBean_JsonLubeParser} fills these fields).
 */
public class NavHotItemBean implements Serializable {
    public int type;
    public String name;
    public String id;
}
