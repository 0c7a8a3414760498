// Stand-in for the on-device AI SDK's request methods (com.tmall.android.dai.internal.datachannel.HttpMethod).
package com.tmall.android.dai.internal.datachannel;

public enum HttpMethod {
    GET, POST, HEAD, PATCH
}
