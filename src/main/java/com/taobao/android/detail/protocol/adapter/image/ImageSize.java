/*
 * Mutable size holder for an image request, with width, height and flags marking a fixed width, a
 * fixed height or an original picture.
 */
package com.taobao.android.detail.protocol.adapter.image;

public class ImageSize {
    //宽度
    public int width;
    //高度
    public int height;
    //宽度是否固定值
    public boolean isFixWidth;
    //高度是否固定值
    public boolean isFixHeight;
    //是否原图
    public boolean isOriginalPic;

    public ImageSize() {
    }

    /**
     * Leaves all three flags false, the Java default for boolean fields.
     */
    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
