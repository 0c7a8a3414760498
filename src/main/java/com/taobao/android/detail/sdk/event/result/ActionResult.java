/*
 * Reports the outcome of an operation as an int code plus an optional Bundle of result data. Both
 * are set at construction, and the public result field can be reassigned later.
 */
package com.taobao.android.detail.sdk.event.result;

import android.os.Bundle;

import com.taobao.android.trade.event.EventResult;

public class ActionResult implements EventResult {
    // 操作结果码
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;

    public int result;
    private Bundle bundle;

    public ActionResult(int result, Bundle bundle) {
        this.result = result;
        this.bundle = bundle;
    }

    /**
     * 判断本次操作是否成功
     * @return true 成功;false 失败
     */
    @Override
    public boolean isSuccess() {
        // Only code 0, RESULT_SUCCESS, counts as success; RESULT_FAILURE and any other value count
        // as failure.
        return result == 0;
    }

    /**
     * 可以借助Bundle传递结果的数据
     */
    @Override
    public Bundle getData() {
        return bundle;
    }
}
