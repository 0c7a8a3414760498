/*
 * Switch style that holds label text together with its font and color settings.
 */
package com.taobao.ugc.component.input.style;

public class SwitchStyle extends BaseStyle {
    public String textFont; // 文本字体 sp|bold
    public String textColor; // 文本颜色
    public String text;
}
