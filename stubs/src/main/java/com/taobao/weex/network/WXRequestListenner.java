// Stand-in for the Weex network listener type (com.taobao.weex.network): told of a page request's answer.
package com.taobao.weex.network;

import anetwork.channel.Response;

public interface WXRequestListenner {
    void onSuccess(Response response);

    void onError(Response response);
}
