/*
 * Pairs an image URL with its position in a gallery.
 */
package com.taobao.ju.android.detail.model;

public class GalleryInfo {

    public String url;
    public int index;

}
