/*
 * Plain mutable holder for an image's width and height.
 */
package com.taobao.phenix.intf;

public class ImageSize {
    public int width;
    public int height;
    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
