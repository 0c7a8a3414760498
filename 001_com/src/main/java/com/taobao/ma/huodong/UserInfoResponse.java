/*
 * Carries a UserInfoResult as the response payload through getData; toString uses the same
 * Response{data=...} form as Response.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * <p>
 * Description: 用户信息接口的返回结果
 * </p>
 *
 */
public class UserInfoResponse extends BaseNetResponse {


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

    public UserInfoResult data;
}
