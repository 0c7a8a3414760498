package com.tmall.wireless.module.search.dataobject;

import java.io.Serializable;

/**
 * Stand-in for the search result's hot navigation entry (not in the first commit; the held
 * {@link TMNaviHotInfo_JsonLubeParser} fills these fields from the answer).
 */
public class TMNaviHotInfo implements Serializable {
    public String id;
    public String name;
    public int type;
    public String rn;
    public int index;
}
