// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.RadioFields, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields;

import com.alibaba.fastjson.JSONArray;

public class RadioFields {
    public String title;
    public boolean isNeeded;
    /** How many options may be chosen. */
    public int optionNum;
    public JSONArray optionList;
}
