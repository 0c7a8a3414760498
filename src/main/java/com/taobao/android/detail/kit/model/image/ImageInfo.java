/*
 * Plain resource record holding two image URLs, imageUrl and desiredImageUrl.
 */
package com.taobao.android.detail.kit.model.image;

import com.taobao.android.detail.kit.model.BaseResources;

public class ImageInfo extends BaseResources {
    public String desiredImageUrl;
    public String imageUrl;

}
