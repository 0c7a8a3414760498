/*
 * Wraps the option payload and exposes its two parts, the Option list and the tracking parameters,
 * through separate null-safe getters.
 */
package com.taobao.ju.android.common.model.option.get;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.track.server.JTrackParams;

/**
 * Response 获取底纹按钮
 */
public class Response extends BaseNetResponse {
    public ModelResponse data;
    @Override
    public Object getData() {
        // Returns the Option list, or null when either the payload or its list is missing, so
        // callers only have to test one value.
        return data != null && data.getModel() != null ? data.getModel() : null;
    }

    public JTrackParams getTrackParams(){
        return data != null ? data.getTrackParams() : null;
    }




    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
