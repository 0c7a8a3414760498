/*
 * Holds five display strings bound by fastjson; two keys differ from their field names, so backUrl
 * fills bg and logoUrl fills icon.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EndorsementBean implements Serializable {

    //背景图
    @JSONField(name = "backUrl")
    public String bg;
    //小图标
    @JSONField(name = "logoUrl")
    public String icon;
    //文字
    @JSONField(name = "text")
    public String text;
    //文字颜色
    @JSONField(name = "textColor")
    public String textColor;
    //分割线颜色
    @JSONField(name = "dividerColor")
    public String dividerColor;
}
