// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.style.ItemSelectStyle, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields.style;

public class ItemSelectStyle {
    public int marginLeft;
    public int marginRight;
}
