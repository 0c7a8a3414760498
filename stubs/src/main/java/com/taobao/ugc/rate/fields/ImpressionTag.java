// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.ImpressionTag, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields;

public class ImpressionTag {
    public String id;
    public String desc;
    public int amount;
}
