/*
 * Holds one tab's name, incremental request parameter, header, type, position, selection state,
 * image and optional font styling, all bound by fastjson.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class SubTabBean {

    @JSONField(name = "tabName")
    public String tabName;  //tab名称*

    @JSONField(name = "param")
    public String param;    //tab增量参数(增量语义!)

    @JSONField(name = "headName")
    public String headName; //tab header

    @JSONField(name = "selected")
    public boolean selected;//当前组件选中状态

    @JSONField(name = "tabPos")
    public int tabPos;      //tab块组内所在位置

    @JSONField(name = "type")
    public String type;     //tab类型

    /**
     * fastjson leaves fields alone when a key is absent, so -1 remains here and "-1" in fontColor.
     */
    @JSONField(name = "fontSize")
    public int fontSize = -1;

    @JSONField(name = "fontColor")
    public String fontColor = "-1";

    @JSONField(name = "image")
    public String image;

}
