/*
 * Style for a circle option: label text, its font and color, and a need flag.
 */
package com.taobao.ugc.component.input.style;

public class CircleStyle extends BaseStyle {
    public String textFont;
    public String textColor;
    public String text;
    public boolean need;
}
