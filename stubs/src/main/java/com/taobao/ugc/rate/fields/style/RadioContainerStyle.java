// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.style.RadioContainerStyle, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields.style;

public class RadioContainerStyle {
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
}
