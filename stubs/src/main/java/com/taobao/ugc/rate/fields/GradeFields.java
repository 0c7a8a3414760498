// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.GradeFields, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields;

import com.taobao.ugc.rate.fields.style.GradeStyle;

import java.util.List;

public class GradeFields {
    public boolean isNeeded;
    public String selectedValue;
    public String itemPicUrl;
    public List<Option> optionList;
    public GradeStyle nativeStyle;
}
