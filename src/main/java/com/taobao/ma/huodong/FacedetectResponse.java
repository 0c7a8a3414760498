/*
 * Network response wrapper whose getData exposes the FacedetectResult parsed into the data field.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 灵眸返回
 */
public class FacedetectResponse extends BaseNetResponse {

    public FacedetectResult data;
    @Override
    public Object getData() {
        return data;
    }
}
