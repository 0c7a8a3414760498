/*
 * Style values for text decoration, colors, font size and icon height, held as public fields.
 */
package com.taobao.order.style;

public class Style2 {
    public boolean strikeThrough;
    public String color;
    public int fontSize;
    public boolean bold;
    public String fontColor;
    public String bgColor;
    public int iconHeight;
}
