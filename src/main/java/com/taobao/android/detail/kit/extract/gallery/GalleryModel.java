/*
 * Serializable data for one gallery page, passed to the gallery activity inside an intent extra.
 */
package com.taobao.android.detail.kit.extract.gallery;

import java.io.Serializable;

public class GalleryModel implements Serializable {

    public String title;

    public String desc;

    // 图片的URL
    public String picPath;

    // 标题旁的描述性质小图, 为空时不显示
    public String headDescPicPath;

    public String subTitle;

}
