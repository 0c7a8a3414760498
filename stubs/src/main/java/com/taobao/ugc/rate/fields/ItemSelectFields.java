// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.ItemSelectFields, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields;

import com.taobao.ugc.rate.fields.style.ItemSelectStyle;

public class ItemSelectFields {
    public String title;
    /** The request that fetches the items. */
    public String api;
    public String version;
    public int maxChoose;
    public int minChoose;
    public ItemSelectStyle nativeStyle;
}
