/*
 * Reply to the batch detail fetch, whose body wraps a list of ItemMO in the inner Result class.
 */
package com.taobao.ju.android.common.model.ju.detail.getbyids;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.ItemMO;

import java.util.ArrayList;

/**
 * 拍卖详情获取接口
 */

public class Response extends BaseNetResponse {
    public Result data;

    /**
     * Unwraps to the inner list and returns null when either the body or its list is absent, so
     * callers never see the Result wrapper.
     */
    @Override
    public Object getData() {
        if (data == null || data.result == null) {
            return null;
        } else {
            return data.result;
        }
    }

    /**
     * An inner rather than static class, so each Result is tied to an enclosing Response.
     */
    public class Result {
        public ArrayList<ItemMO> result;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }

}
