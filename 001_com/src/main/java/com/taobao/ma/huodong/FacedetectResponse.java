/*
 * Carries a FacedetectResult as the response payload, returned to callers through getData.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class FacedetectResponse extends BaseNetResponse {

    @Override
    public Object getData() {
        return data;
    }

    public FacedetectResult data;
}
