package com.tmall.wireless.module.search.xbase.beans;

import java.io.Serializable;

/**
 * Stand-in for the search answer's sort option (not in the first commit; the held
 * {@link SortTypeBean_JsonLubeParser} fills these fields).
 */
public class SortTypeBean implements Serializable {
    public String sortName;
    public String sortParam;
    public boolean isSelected;
    public int sortPos;
    public String comboValue;
}
