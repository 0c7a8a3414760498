// Stand-in for the style kit's GradientColorVO (outside code): a gradient bound from the style JSON.
package com.tmall.stylekit.datatype;

public class GradientColorVO {
    public String topColor;
    public String bottomColor;
    public int[] colors;
    /** GradientDrawable's gradient type (0 linear, 1 radial, 2 sweep). */
    public int type;
}
