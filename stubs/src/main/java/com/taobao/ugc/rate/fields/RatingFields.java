// Stand-in for the rate module's page data bean (com.taobao.ugc.rate.fields.RatingFields, not in the tree): the fields its component reads, bound from the page's JSON.
package com.taobao.ugc.rate.fields;

import com.taobao.ugc.rate.fields.style.RatingStyle;

import java.util.Map;

public class RatingFields {
    public String title;
    public boolean isTitleShow;
    public boolean isNeeded;
    public boolean canCancel;
    public int starCount;
    public int starValue;
    public String selectedImgUrl;
    public String unselectedImgUrl;
    /** Tip per score, keyed by the score as a string ("1".."5"). */
    public Map<String, String> starTipMap;
    public RatingStyle nativeStyle;
}
