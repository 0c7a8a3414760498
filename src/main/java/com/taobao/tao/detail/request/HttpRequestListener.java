package com.taobao.tao.detail.request;

import anetwork.channel.Response;

/**
 * Request listener whose second type argument is a plain Response.
 */
public interface HttpRequestListener<T> extends RequestListener<T, Response> {
}
