/*
 * Reads title and icon straight from the inherited fields object on each call, with no parsed
 * cache; both return null when fields is null.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

public class TitleIconComponent extends BaseComponent2 {

    public TitleIconComponent(JSONObject data) {
        super(data);
    }

    public String getTitle() {
        return fields == null ? null : fields.getString("title");
    }

    public String getIcon() {
        return fields == null ? null : fields.getString("icon");
    }
}
