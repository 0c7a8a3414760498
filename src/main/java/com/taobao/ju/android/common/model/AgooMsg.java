/*
 * Models a push message. parse fills the display fields and an optional Exts block from a JSON
 * string, and getType maps Exts.ju_type onto the Type enum by its code. Exts also decides whether
 * a notification shows. For the "ut_statistics" type, Exts merges the JSON in ju_data and
 * ju_big_img into one key/value set.
 */
package com.taobao.ju.android.common.model;

import android.text.TextUtils;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class AgooMsg implements Serializable {
    public static final String TAG = "AgooMsg";
    private static final long serialVersionUID = -2503309729843784094L;
    public String agooMsgId;
    public String agooTaskId;
    public String title;
    public String ticker;
    public String text;
    public String url;
    public String sound;
    public String img;
    public Exts exts;

    public String id;
    public String type;
    public String time;
    public boolean isRead;

    /**
     * Does nothing on null input. optString gives "" for a missing key, so title, text, ticker,
     * url and sound become "" rather than keeping their old values. The other fields are not
     * touched.
     */
    public void parse(String wholeMsg) {
        if(wholeMsg != null) {
            try {
                JSONObject generalJo = new JSONObject(wholeMsg);
                title = generalJo.optString("title");
                text = generalJo.optString("text");
                ticker = generalJo.optString("ticker");
                url = generalJo.optString("url");
                sound = generalJo.optString("sound");
                // exts is replaced only when an "exts" object is present, and otherwise keeps its
                // earlier value. Only ju_type and ju_data are read, so a new Exts keeps ju_big_img
                // and callType null.
                JSONObject extsObject = generalJo.optJSONObject("exts");
                if(extsObject != null) {
                    exts = new Exts();
                    exts.ju_type = extsObject.optString("ju_type");
                    exts.ju_data = extsObject.optString("ju_data");
                }
            } catch(JSONException e) {
                LogUtil.e(TAG, e.toString());
            }
        }
    }

    /**
     * Returns the constant whose code matches exts.ju_type, ignoring case: "3" gives CHANNEL. It
     * returns null when exts is null or no code matches.
     */
    public Type getType() {
        for (Type type : Type.values()) {
            if (exts != null && type.value.equalsIgnoreCase(exts.ju_type)) return type;
        }
        return null;
    }

    @Override
    public String toString() {
        return "AgooMsg [agooMsgId=" + agooMsgId + ", agooTaskId=" + agooTaskId + ", title=" + title + ", ticker=" + ticker + ", text=" + text + ", sound=" + sound
                + ", url=" + url + ", id=" + id + ", type=" + type + ", time=" + time + ", isRead=" + isRead + ", exts=" + exts + "]";
    }

    public enum Type {
        URL("1"), ITEM("2"), CHANNEL("3"), BRAND("4"), CATEGORY("5"), CITY("6"), TAB("7");
        public String value;

        Type(String value) {
            this.value = value;
        }
    }

    public static class Exts implements Serializable {
        private static final long serialVersionUID = -5749926933804609228L;
        public String ju_type;
        public String ju_data;
        public String ju_big_img;

        public String callType;

        @Override
        public String toString() {
            return "Exts [ju_type=" + ju_type + ", ju_data=" + ju_data + ", ju_big_img=" + ju_big_img + "]";
        }
        public boolean showNotification() {
            // callType "2" suppresses the notification
            return !TextUtils.equals("2", callType);
        }

        public boolean isUTStatistics(){
            return "ut_statistics".equals(ju_type)? true:false;
        }
        /**
         * Keys from ju_big_img are put after those from ju_data, so the ju_big_img value wins on a
         * shared key. getUTStatisticsAsMap does the same merge into a HashMap.
         */
        public Properties getUTStatistics(){
            Properties prop = new Properties();
            Map<String,String> dataMap = JsonUtils.json2map(ju_data);
            Map<String,String> bigImgMap = JsonUtils.json2map(ju_big_img);
            prop.putAll(dataMap);
            prop.putAll(bigImgMap);
            return prop;
        }
        public HashMap<String,String> getUTStatisticsAsMap(){
            HashMap<String,String> prop = new HashMap<>();
            Map<String,String> dataMap = JsonUtils.json2map(ju_data);
            Map<String,String> bigImgMap = JsonUtils.json2map(ju_big_img);
            prop.putAll(dataMap);
            prop.putAll(bigImgMap);
            return prop;
        }

    }
}
