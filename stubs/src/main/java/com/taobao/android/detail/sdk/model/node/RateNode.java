// Stand-in for the detail SDK's RateNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RateNode implements Serializable {
    public ArrayList<RateKeyword> keywords;
    public ArrayList<SimpleRateItem> rateList;
    public static class RateKeyword implements Serializable {
        public String attribute;
        public String count;
        public String word;
        public RateKeywordType type;
        public enum RateKeywordType { POSITIVE, NEGATIVE }

        public RateKeyword() {
        }

        /** A keyword from its JSON entry (the SDK's converters call this). */
        public RateKeyword(com.alibaba.fastjson.JSONObject data) {
            RateKeyword bound = data.toJavaObject(RateKeyword.class);
            attribute = bound.attribute;
            count = bound.count;
            word = bound.word;
            type = bound.type;
        }
    }
    public static class RateItem implements Serializable {
        public RateItem() {
        }

        /** The SDK's converters build a rate from its JSON entry; the stand-in keeps no field of it. */
        public RateItem(com.alibaba.fastjson.JSONObject data) {
        }
    }
    public static class SimpleRateItem implements Serializable {
        public String taobaoLevel;
        public String content;
        public String dateTime;
        public String headPic;
        public String skuInfo;
        public String tmallLevel;
        public String username;
    }
}
