// Stand-in for the style kit's ShadowVO (outside code): a style value bound from the style JSON.
package com.tmall.stylekit.datatype;

public class ShadowVO {
    public String shadowColor;
    public String shadowOffsetX;
    public String shadowOffsetY;
    public String shadowRadius;
}
