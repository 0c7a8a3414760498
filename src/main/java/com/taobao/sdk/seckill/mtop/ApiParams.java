/*
 * Describes a remote API call by its key, version and access token.
 */
package com.taobao.sdk.seckill.mtop;

public interface ApiParams {
    String getApiKey();

    String getApiVersion();

    String getAccessToken();
}
