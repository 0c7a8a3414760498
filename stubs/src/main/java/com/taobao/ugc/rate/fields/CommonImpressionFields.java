// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.CommonImpressionFields, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields;

import com.taobao.ugc.rate.fields.style.ImpressionStyle;

public class CommonImpressionFields {
    /** The request that fetches the tags. */
    public String api;
    public String version;
    public int maxChoose;
    public int minChoose;
    public ImpressionStyle nativeStyle;
}
