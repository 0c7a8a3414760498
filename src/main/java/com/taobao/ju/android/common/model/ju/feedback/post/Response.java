/*
 * Response for the feedback-add call; getData returns the data field, whose Result holds the
 * outcome as a boolean.
 */
package com.taobao.ju.android.common.model.ju.feedback.post;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public static class Result{
        public boolean result;
    }

    public Result data;

    @Override
    public Object getData() {
        return data;
    }
}
