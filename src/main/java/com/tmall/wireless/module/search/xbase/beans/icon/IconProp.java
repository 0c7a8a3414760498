/*
 * Serializable holder for icon styling values. The JSONField names match the keys
 * IconProp_JsonLubeParser reads, so fastjson binding and the hand-written parser fill the same
 * fields.
 */
package com.tmall.wireless.module.search.xbase.beans.icon;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Colors, text size and corner radius are kept as strings. Only height and width are numeric, so
 * any unit parsing happens wherever the values are used.
 */
public class IconProp implements Serializable {
    /**
     * 背景颜色
     */
    @JSONField(name = "backgroundColor")
    public String backgroundColor;
    /**
     * 文本颜色
     */
    @JSONField(name = "fontColor")
    public String fontColor;
    /**
     * 文案
     */
    @JSONField(name = "textValue")
    public String textValue;
    /**
     * 字体大小
     */
    @JSONField(name = "textSize")
    public String textSize;
    /**
     * 高
     */
    @JSONField(name = "height")
    public int height;
    /**
     * 宽
     */
    @JSONField(name = "width")
    public int width;
    /**
     * icon主图片
     */
    @JSONField(name = "url")
    public String url;
    /**
     * 边框颜色
     */
    @JSONField(name = "borderColor")
    public String borderColor;
    /**
     * 圆角属性
     */
    @JSONField(name = "cornerRadius")
    public String cornerRadius;
}
