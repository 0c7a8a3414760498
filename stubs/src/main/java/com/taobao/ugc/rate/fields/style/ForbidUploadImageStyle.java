// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.style.ForbidUploadImageStyle, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields.style;

public class ForbidUploadImageStyle {
    public String backgroundColor;
    public boolean enabled = true;
    public String textColor;
    public String textFont;
    /** -1 keeps the view's own margin. */
    public int marginTop = -1;
    public int marginBottom = -1;
}
