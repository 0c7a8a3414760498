/*
 * Holds a shop's introduction line, where type selects slogan, endorsement or the third kind
 * listed below, and text, icon and introUrl supply its content.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class ShopIntroBean {

    public static final int INTRODUCITON_TYPE_SLOGAN = 0x01;//口号
    public static final int INTRODUCITON_TYPE_ENDORSEMENT = 0x02;//代言人(明星头像)
    public static final int INTRODUCTION_TYPE_TMALL_DAY = 0x03;//  天猫红人

    public int type;//类型
    public String text;//口号文字
    public String icon;//代言人头像url
    @JSONField(name = "introUrl")
    public String introductionUrl;//跳转url
}
