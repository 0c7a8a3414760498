/*
 * Carries the server timestamp reply. getData returns the Timestamp, whose toString gives the raw
 * t string unchanged.
 */
package com.taobao.ju.android.common.model.common.servertime;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public Timestamp data;

    public static class Timestamp{

        public String t;

        @Override
        public String toString() {
            return t;
        }
    }

    @Override
    public Object getData() {
        return data;
    }
}
