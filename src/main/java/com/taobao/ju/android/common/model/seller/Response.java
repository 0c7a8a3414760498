/*
 * Response model for the seller check; getData returns the CheckResult, whose toString gives the
 * boolean as text, or an empty string when result is unset.
 */
package com.taobao.ju.android.common.model.seller;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public CheckResult data;

    @Override
    public Object getData() {
        return this.data;
    }

    public static class CheckResult {
        public Boolean result;

        public String toString() {
            return result != null ? result.toString() : "";
        }
    }
}
