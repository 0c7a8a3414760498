/*
 * Response model whose getData unwraps the nested data object and returns its raw model map; it
 * throws NullPointerException when data was not parsed.
 */
package com.taobao.ju.android.common.model.resource;

import com.taobao.ju.android.common.model.BaseNetResponse;

import java.util.Map;

public class ResourcePageGetResponse extends BaseNetResponse {
    public DataResponse data;

    @Override
    public Object getData() {
        return this.data.model;
    }

    public static class DataResponse {
        public Map model;
    }
}
