// Stand-in for the security SDK's device-id init callback (com.taobao.dp.client): the token and status of its init.
package com.taobao.dp.client;

public interface IInitResultListener {
    void onInitFinished(String token, int status);
}
