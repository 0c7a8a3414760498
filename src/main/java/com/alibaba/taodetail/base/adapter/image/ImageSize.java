/*
 * Mutable width and height pair with per-dimension fixed flags; the empty constructor leaves sizes
 * 0 and flags false.
 */
package com.alibaba.taodetail.base.adapter.image;

public class ImageSize {
    public int width;
    public int height;

    public boolean isFixWidth;
    public boolean isFixHeight;

    public ImageSize() {

    }

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
