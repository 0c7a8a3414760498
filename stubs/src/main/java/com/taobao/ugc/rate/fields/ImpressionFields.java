// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.ImpressionFields, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields;

import com.taobao.ugc.rate.fields.style.ImpressionStyle;

import java.util.List;

public class ImpressionFields {
    public int maxChoose;
    public int minChoose;
    public List<ImpressionTag> labels;
    public ImpressionStyle nativeStyle;
}
