package com.taobao.ugc.component.input.style;

public class TextStyle extends BaseStyle {
    public String textFont; // 字体
    public String textColor; // 文本颜色
    /**
     * Paddings default to -1, not 0; lines range from one to Integer.MAX_VALUE.
     */
    public float paddingLeft = -1;//dp
    public float paddingRight = -1;//dp
    public float paddingTop = -1;//dp
    public float paddingBottom = -1;//dp
    public int maxLines = Integer.MAX_VALUE; // 最大行数
    public int minLines = 1; // 最小行数
}
