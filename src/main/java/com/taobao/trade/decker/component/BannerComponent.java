/*
 * Typed getters over the banner JSON held by the base class, read by the trade banner view holder
 * to pick between the image and text banners and to style them. Each getter reads its key on every
 * call, so a reload on the base class changes what all of them return. String getters return the
 * stored value, or null when the key is absent. The rate, close days and close flag fall back to
 * fixed defaults instead.
 */
package com.taobao.trade.decker.component;

import com.alibaba.fastjson.JSONObject;

public class BannerComponent extends BaseComponent2 {

    public BannerComponent(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * banner图标
     */
    public String getIcon() {
        return jsonObject.getString("iconUrl");
    }

    /**
     * banner文字内容
     */
    public String getText() {
        return jsonObject.getString("text");
    }


    /**
     * 文字颜色
     */
    public String getTextColor() {
        return jsonObject.getString("textColor");
    }

    /**
     * 文字背景色
     */
    public String getTextBgColor() {
        return jsonObject.getString("textBgColor");
    }

    /**
     * textCloseDays: 关闭 banner 后不再显示的天数
     */
    public int getTextCloseDays() {
        // A missing key yields 0 through fastjson's getIntValue, so the banner reappears as soon
        // as any time has passed since it was closed.
        return jsonObject.getIntValue("textCloseDays");
    }

    /**
     * banner图片
     */
    public String getPic() {
        return jsonObject.getString("pic");
    }

    /**
     * banner contentDescription
     */
    public String getContentDesc() {
        return jsonObject.getString("contentDesc");
    }

    /**
     * 跳转链接
     */
    public String getUrl() {
        return jsonObject.getString("url");
    }

    /**
     * 高/宽比例;读取失败时为0
     */
    public float getRate() {
        try {
            // A missing key gives 0 from getFloatValue, and a value that cannot be converted is
            // caught and also gives 0, which hides the image banner.
            return jsonObject.getFloatValue("rate");
        } catch (Exception e) {
            return 0.0f;
        }
    }

    /**
     * 是否可关闭，未设置时默认可关闭
     */
    public boolean enableClose() {
        try {
            Boolean enableClose = jsonObject.getBoolean("enableClose");
            // An absent or null key unboxes to the default true, so a close button is shown unless
            // the JSON says false.
            return enableClose != null ? enableClose : true;
        } catch (Exception e) {
            return true;
        }
    }

    public String getChannel() {
        return jsonObject.getString("channel");
    }

    @Override
    public String toString() {

        // Lists only the display fields; icon, rate, channel and enableClose are left out.
        return super.toString() + " - BannerComponent"
                + " [pic=" + getPic() + ",text=" + getText() + ",textColor=" + getTextColor()
                + ",textBgColor=" + getTextBgColor() + ",url=" + getUrl()
                + ",textCloseDays=" + getTextCloseDays() + "]";
    }

}
