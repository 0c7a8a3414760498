/*
 * Style for the anonymity row: fonts and colors for its text and nickname, plus a height that
 * defaults to -1.
 */
package com.taobao.ugc.component.input.style;

public class AnonymousStyle extends BaseStyle {
    public String textFont;
    public String textColor;
    public String nickTextFont;
    public String nickTextColor;
    public float height = -1;//dp
}
