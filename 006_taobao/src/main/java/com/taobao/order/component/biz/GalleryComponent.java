/*
 * Reads a banner-style gallery block: the "fields" entry of the inherited data becomes a cached
 * GalleryField, and getters turn a missing field into a fallback value (null list, rate 0, a fixed
 * description, closing off).
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class GalleryComponent extends BaseComponent2 {

    private GalleryField galleryField;

    public GalleryComponent() {
    }

    public GalleryComponent(JSONObject source) {
        super(source);
    }

    public GalleryField getGalleryField() {
        if (galleryField == null) {
            galleryField = (GalleryField) data.getObject("fields", GalleryField.class);
        }
        return galleryField;
    }

    public List<GalleryPicture> getPicField() {
        return getGalleryField() == null ? null : galleryField.pictures;
    }

    /**
     * A missing or unparsable rate yields 0: parseFloat throws on null or text such as "abc", the
     * exception is caught and printed, and result keeps 0.0f; "1.5" gives 1.5f.
     */
    public float getRate() {
        float result = 0.0f;
        if (getGalleryField() != null) {
            try {
                result = Float.parseFloat(galleryField.rate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String getContentDesc() {
        // Without a fields object the fixed default text is returned, but a present object with no
        // contentDesc gives null.
        return getGalleryField() == null ? "这是一个广告Banner" : galleryField.contentDesc;
    }

    public boolean getGalleryClose() {
        return getGalleryField() == null ? false : galleryField.enableClose;
    }

    public static class GalleryField {
        public List<GalleryPicture> pictures;
        public String rate;
        public String contentDesc;
        public boolean enableClose;
    }

    public static class GalleryPicture {
        public String img;
        public String href;
    }
}
