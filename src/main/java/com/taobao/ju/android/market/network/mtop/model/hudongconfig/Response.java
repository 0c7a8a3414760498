/*
 * getData exposes the ConfigResult field as the payload; toString shows it in Object's default
 * form, since ConfigResult overrides no toString.
 */
package com.taobao.ju.android.market.network.mtop.model.hudongconfig;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * mtopsdk 返回类
 *
 */
public class Response extends BaseNetResponse {
    public ConfigResult data;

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
