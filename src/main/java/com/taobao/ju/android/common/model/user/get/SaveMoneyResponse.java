/*
 * Response for the save-money request whose data is a SaveMoneyModel held directly, with no
 * wrapper.
 */
package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 省钱包数据的返回类
 *
 */
public class SaveMoneyResponse extends BaseNetResponse {
    /**
     * response数据
     */
    public SaveMoneyModel data;

    /**
     * 返回的data数据
     */
    @Override
    public SaveMoneyModel getData() {
        // Both branches yield data itself, so the result is null exactly when data is null, and
        // the return type narrows to SaveMoneyModel.
        if (data == null) {
            return null;
        }
        return data;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
