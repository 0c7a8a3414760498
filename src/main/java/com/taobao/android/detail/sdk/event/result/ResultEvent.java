package com.taobao.android.detail.sdk.event.result;

import android.os.Bundle;

import com.taobao.android.trade.event.EventResult;

/**
 * 事件的结果类
 * 记录了结果如何
 */
public class ResultEvent implements EventResult{

    /**
     * 结果状态成功
     */
    public static final int RESULT_SUCCESS = 0;

    /**
     * 结果状态失败
     */
    public static final int RESULT_FAILURE = 1;

    /**
     * 结果信息
     */
    public int result;

    /**
     * 事件返回的数据
     */
    private Bundle data;

    /**
     * 构造函数
     *
     * @param result 执行的结果
     * @param data   返回的数据
     */
    public ResultEvent(int result, Bundle data) {
        this.result = result;
        // data may be null; getData returns it as stored.
        this.data = data;
    }

    /**
     * 判断事件是否成功
     *
     * @return 事件是否成功，true表示成功<br />
     *         false表示失败<br />
     */
    public boolean isSuccess() {
        // Only 0 counts as success; any other code, not just RESULT_FAILURE, reads as failure.
        return result == RESULT_SUCCESS;
    }

    /**
     * 获取响应的data值
     *
     * @return 事件返回的数据
     */
    public Bundle getData() {
        return data;
    }
}
