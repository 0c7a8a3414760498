/*
 * Plain holder that pairs a network request with its action, request id and cookie.
 */
package com.tmall.wireless.common.datatype;

import com.tmall.wireless.common.network.TMBaseRequest;

public class TMNetJob {
    public String action;
    public long requestId;
    public int cookie;
    public TMBaseRequest request;
}
