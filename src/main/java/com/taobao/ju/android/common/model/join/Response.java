/*
 * Reply to opening a large group; getData returns the JoinGroupResult body unchanged, null when
 * absent, and toString embeds that body's own text form.
 */
package com.taobao.ju.android.common.model.join;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.trader.JoinGroupResult;

/**
 * 大团开团
 */
public class Response extends BaseNetResponse {
    public JoinGroupResult data;

    @Override
    public Object getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
