// Stand-in for the Weex SDK's drawable loading options (com.taobao.weex.adapter): the size to load a drawable at.
package com.taobao.weex.adapter;

public class DrawableStrategy {
    public int width;
    public int height;
}
