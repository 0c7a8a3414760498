/*
 * Holds a push message parsed from a JSON string. parse fills title, text, ticker, url and sound,
 * plus the optional exts object. getType maps exts.ju_type onto a Type constant by its string
 * code. id, type, time and isRead are left untouched by parse.
 */
package com.taobao.jusdk.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AgooMsg implements Serializable {

    public String title;
    public String ticker;
    public String text;
    public String sound;
    public String url;
    public String id;
    public String type;
    public String time;
    public boolean isRead;

    /**
     * Each constant's value is the code that getType compares case-insensitively with
     * exts.ju_type.
     */
    public static enum Type {
        URL("1"), // 跳转url地址
        ITEM("2"), // 跳转商品id
        CHANNEL("3"), // 跳转频道id
        BRAND("4"), // 跳转品牌id
        CATEGORY("5"), // 跳转分类id
        CITY("6"), // 跳转城市id
        TAB("7");// 跳转tab
        public String value;

        Type(String value) {
            this.value = value;
        }
    }

    public static class Exts implements Serializable {
        public String ju_type;
        public String ju_data;

        @Override
        public String toString() {
            return "Exts [ju_type=" +
                    ju_type + ", ju_data=" + ju_data + "]";
        }
    }

    public Exts exts;

    /**
     * A null string is ignored. Invalid JSON prints the error and keeps the fields set so far.
     * optString gives an empty string for absent keys, so fields become empty rather than null.
     * exts is replaced only when the key holds an object, so an earlier value otherwise survives.
     */
    public void parse(String extra) {
        if (extra != null) {
            try {
                JSONObject obj = new JSONObject(extra);
                title = obj.optString("title");
                text = obj.optString("text");
                ticker = obj.optString("ticker");
                url = obj.optString("url");
                sound = obj.optString("sound");

                JSONObject exts = obj.optJSONObject("exts");
                if (exts != null) {
                    this.exts = new Exts();
                    this.exts.ju_type = exts.optString("ju_type");
                    this.exts.ju_data = exts.optString("ju_data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public Type getType() {
        // Returns null when exts is null or ju_type matches no code; for example, ju_type "3"
        // yields CHANNEL.
        Type result = null;
        Type[] types = Type.values();

        for (Type type : types) {
            if (exts != null && type.value.equalsIgnoreCase(exts.ju_type)) {
                result = type;
                break;
            }
        }

        return result;
    }

    @Override
    public String toString() {
        return "AgooMsg [title=" + title + ", ticker=" + ticker
                + ", text=" + text + ", sound=" + sound + ", url=" + url
                + ", id=" + id + ", type=" + type + ", time=" + time
                + ", isRead=" + isRead + ", exts=" + exts
                + "]";
    }

}
