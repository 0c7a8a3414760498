/*
 * Wraps a component JSON object and exposes the title and content of its "fields" entry. The entry
 * is parsed into a MemoField on first use and reused afterwards.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

public class MemoComponent extends BaseComponent2 {

    public static class MemoField {
        public String title;
        public String content;
    }

    private MemoField memoField;

    public MemoComponent(JSONObject data) {
        super(data);
    }

    public MemoField getMemoField() {
        if (memoField == null) {
            // A null result is not cached, so a missing entry is looked up again on every call.
            // The getters below read memoField only after this method has had the chance to fill
            // it.
            memoField = data.getObject("fields", MemoField.class);
        }
        return memoField;
    }

    public String getTitle() {
        return getMemoField() == null ? null : memoField.title;
    }

    public String getContent() {
        return getMemoField() == null ? null : memoField.content;
    }
}
