// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.style.GradeStyle, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields.style;

public class GradeStyle {
    public String backgroundColor;
    public boolean enabled = true;
}
