// Stand-in for the Weex JS callback type (com.taobao.weex.bridge).
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
