// Stand-in for the detail SDK's ResourceNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResourceNode implements Serializable {
    public TmallFeatureNode tmallFeatureNode;
    public List<Object> shopPromotions;
    public CouponNode couponNode;
    /** The page's entrances by key; the size chart's is under MAP_KEY_CHIMA. */
    public Map<String, Entry> entrances;
    public static final String MAP_KEY_CHIMA = "chima";
    public static class Entry implements Serializable {
        public String link;

        public Entry() {
        }

        /** An entrance from its JSON entry (the SDK's converters call this). */
        public Entry(com.alibaba.fastjson.JSONObject data) {
            link = data.getString("link");
        }
    }
    public static class SalePromotion implements Serializable {
        public static class Memo implements Serializable {
            public String text;
            public String textColor;
        }
    }
    public static class ResourceItem implements Serializable {
        public ResourceItem() {
        }

        /** The SDK's converters build a resource from its JSON entry; the stand-in keeps no field of it. */
        public ResourceItem(com.alibaba.fastjson.JSONObject data) {
        }
    }
    public static class Frame implements Serializable {
        public Frame() {
        }

        /** The SDK's converters build a frame from its JSON entry; the stand-in keeps no field of it. */
        public Frame(com.alibaba.fastjson.JSONObject data) {
        }
    }
    public static class Subnode implements Serializable {
        public Subnode() {
        }

        /** The SDK's converters build a sub-node from its JSON entry; the stand-in keeps no field of it. */
        public Subnode(com.alibaba.fastjson.JSONObject data) {
        }
    }
    public static class NodeItem implements Serializable {
        public NodeItem() {
        }

        /** The SDK's converters build a node item from its JSON entry; the stand-in keeps no field of it. */
        public NodeItem(com.alibaba.fastjson.JSONObject data) {
        }
    }
    /** A resource node's item list, whose entries are NodeItems. */
    public static class ItemNode implements Serializable {
    }
    public static class ShopPromotion implements Serializable {
        public String iconText;
        public List<String> content;
    }
}
