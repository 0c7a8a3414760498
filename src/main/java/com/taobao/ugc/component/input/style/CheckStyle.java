/*
 * Font and color settings for a check option's text and its description.
 */
package com.taobao.ugc.component.input.style;

public class CheckStyle extends BaseStyle {
    public String textFont;
    public String textColor;
    public String descFont;
    public String descColor;
}
