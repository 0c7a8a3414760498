/*
 * Image loading contract extending Definition, with three overloads that load a path into an
 * AliImageView, adding ImageOptions and then an IACKImageLoadListener.
 */
package com.alibaba.android.cart.kit.protocol.image;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.purchase.inject.Definition;

/**
 * 图片加载相关接口
 */
public interface IACKImageManager extends Definition {

    public void loadImage(String path,final AliImageView imageView);

    public void loadImage(String path,final AliImageView imageView,ImageOptions imageOptions);

    public void loadImage(String path,final AliImageView imageView,ImageOptions imageOptions,final IACKImageLoadListener imageLoadListener);


}
