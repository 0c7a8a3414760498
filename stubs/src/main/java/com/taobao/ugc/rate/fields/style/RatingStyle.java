// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.style.RatingStyle, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields.style;

public class RatingStyle {
    public String backgroundColor;
    public boolean enabled = true;
    public String titleFont;
    public String titleColor;
    public String descFont;
    public String descColor;
    /** -1 keeps the view's own padding. */
    public int paddingTop = -1;
    public int paddingBottom = -1;
}
