/*
 * Label attachment style: count bounds, with a minimum of 0 and no practical maximum by default,
 * plus default text, font and color.
 */
package com.taobao.ugc.component.input.style;

public class LabelStyle extends BaseStyle {
    public int maxNum = Integer.MAX_VALUE;//最大挂接数
    public int minNum;//最小挂接数
    public String text;//默认文案
    public String textColor;
    public String textFont;
}
