/*
 * getData exposes the HudongResult field as the payload; toString shows it in Object's default
 * form, since HudongResult overrides no toString.
 */
package com.taobao.ju.android.market.network.mtop.model.hudongget;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * mtopsdk 返回类
 *
 */
public class Response extends BaseNetResponse {
    public HudongResult data;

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
