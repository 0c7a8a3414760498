/*
 * Response for the area request; getData narrows the base getter's type to ResponseResult, and
 * setData stores it.
 */
package com.taobao.ju.android.life.model.area;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 城市下面区域的返回信息
 */
public class Response extends BaseNetResponse {
    public ResponseResult data;

    @Override
    public ResponseResult getData() {
        return data;
    }

    public void setData(ResponseResult _data) {
        data = _data;
    }
}
