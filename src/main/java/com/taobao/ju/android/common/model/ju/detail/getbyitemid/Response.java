/*
 * Reply to the single-item detail fetch; getData returns the DetailItemTO body directly, null when
 * absent, and toString embeds its text form.
 */
package com.taobao.ju.android.common.model.ju.detail.getbyitemid;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.detail.DetailItemTO;

/**
 * 大团获取详情
 */

public class Response extends BaseNetResponse {
    public DetailItemTO data;

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
