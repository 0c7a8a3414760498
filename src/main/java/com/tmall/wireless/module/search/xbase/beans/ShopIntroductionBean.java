/*
 * Holds one shop introduction line: text, icon, a link taken from the JSON key introUrl, and a
 * type whose values the three constants list.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class ShopIntroductionBean {
    public static final int INTRODUCITON_TYPE_SLOGAN = 1;
    public static final int INTRODUCITON_TYPE_ENDORSEMENT = 2;
    public static final int INTRODUCTION_TYPE_TMALL_DAY = 3;
    public String text;
    public String icon;
    @JSONField(name = "introUrl")
    public String introductionUrl;
    public int type;
}
