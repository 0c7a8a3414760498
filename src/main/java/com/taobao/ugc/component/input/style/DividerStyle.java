/*
 * Divider style with a 1 dp default height and left and right margins; the constructor presets
 * backgroundColor to #f4f4f4.
 */
package com.taobao.ugc.component.input.style;

public class DividerStyle extends BaseStyle {
    public float height = 1;//dp
    public float marginLeft; //dp
    public float marginRight; //dp

    public DividerStyle() {
        backgroundColor = "#f4f4f4";
    }
}
