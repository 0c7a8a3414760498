package com.taobao.ugc.component.input.style;

public class TitleStyle extends BaseStyle {
    public String titleFont; // 标题字体 sp | bold
    public String titleColor; // 标题文本颜色
    /**
     * Defaults to -1, not 0, so a configured zero padding differs from it.
     */
    public float paddingTop = -1;//dp
    public float paddingBottom = -1;//dp
}
