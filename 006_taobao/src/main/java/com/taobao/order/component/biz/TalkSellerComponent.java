package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class TalkSellerComponent extends BaseComponent2 {

    public static class TalkSellerField {
        public List<String> values;
    }

    private TalkSellerField talkSellerField;

    public TalkSellerComponent(JSONObject data) {
        super(data);
    }

    /**
     * Cached after the first non-null parse; an absent "fields" is parsed again on each call.
     */
    public TalkSellerField getTalkSellerField() {
        if (talkSellerField == null) {
            talkSellerField = data.getObject("fields", TalkSellerField.class);
        }
        return talkSellerField;
    }


    /**
     * Null when nothing was parsed.
     */
    public List<String> getTalkSellerValues() {
        return getTalkSellerField() == null ? null : talkSellerField.values;
    }
}
