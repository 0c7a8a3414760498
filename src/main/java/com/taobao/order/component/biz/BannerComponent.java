/*
 * Describes a banner: icon, title and its colour, description, rich-text runs each with its own
 * style, thumbnail URLs, a link and an arrow link. getBannerField parses the component's "fields"
 * entry into a BannerField on first use and turns any parse exception into null. Only a successful
 * result is cached. Every getter goes through it and returns null when nothing could be parsed.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.ArrayList;
import java.util.List;

public class BannerComponent extends BaseComponent2 {

    /**
     * All style values, including sizes and switches, stay strings; interpreting them is left to
     * the caller.
     */
    public static class FontStyle {
        public String fontColor;
        public String fontSize;
        public String color;
        public String bold;
        public String strikeThrough;
        public String bgColor;
        public String iconHeight;
    }

    /**
     * One run of text, richStr, paired with the style css used to draw it.
     */
    public static class RichText {
        public String richStr;
        public FontStyle css;
    }

    public static class BannerField {
        public String icon;
        public String title;
        public String desc;
        public List<RichText> richTexts;
        public ArrayList<String> thumbnails;
        public String url;
        public String arrowUrl;
        public String titleColor;
    }

    private BannerField bannerField;

    public BannerComponent() {
        super();
    }

    public BannerComponent(JSONObject data) {
        super(data);
    }

    public BannerField getBannerField() {
        if (bannerField == null) {
            try {
                // Any exception thrown while fastjson maps the entry onto BannerField is caught
                // here, and the next call tries again.
                bannerField = data.getObject("fields", BannerField.class);
            } catch (Exception e) {
                bannerField = null;
            }
        }
        return bannerField;
    }

    public String getIcon() {
        return getBannerField() == null ? null : bannerField.icon;
    }

    public String getTitle() {
        return getBannerField() == null ? null : bannerField.title;
    }

    public String getTitleColor() {
        return getBannerField() == null ? null : bannerField.titleColor;
    }

    public String getDesc() {
        return getBannerField() == null ? null : bannerField.desc;
    }

    public List<RichText> getRichText() {
        return getBannerField() == null ? null : bannerField.richTexts;
    }

    /**
     * The ArrayList field is returned through the wider List type.
     */
    public List<String> getThumbnails() {
        return getBannerField() == null ? null : bannerField.thumbnails;
    }

    public String getUrl() {
        return getBannerField() == null ? null : bannerField.url;
    }

    public String getArrowUrl() {
        return getBannerField() == null ? null : bannerField.arrowUrl;
    }

}
