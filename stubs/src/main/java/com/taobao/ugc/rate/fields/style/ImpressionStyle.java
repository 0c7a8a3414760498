// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.style.ImpressionStyle, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields.style;

public class ImpressionStyle {
    public String textFont;
    public String normalBackgroundColor;
    public String normalContentColor;
    public String selectedContentColor;
    public String selectedGradientStartBackgroundColor;
    public String selectedGradientEndBackgroundColor;
    /** Lines of tags shown; 0 shows all. */
    public int maxLines = 3;
    public int marginLeft;
    public int marginRight;
}
