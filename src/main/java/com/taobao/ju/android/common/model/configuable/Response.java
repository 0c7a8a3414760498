/*
 * Reply to this package's request, exposing its ItemListResponse through getData typed as a plain
 * Object.
 */
package com.taobao.ju.android.common.model.configuable;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.verify.Verifier;

public class Response extends BaseNetResponse {
    public ItemListResponse data;

    public Response() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public Object getData() {
        return data;
    }

    /**
     * Builds the text from data's own toString; ItemListResponse does not override it, so the
     * output shows a class name and hash.
     */
    @Override
    public String toString() {
        return "Response{" + "data=" + data + "}";
    }
}
