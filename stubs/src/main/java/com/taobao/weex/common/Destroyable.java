// Stand-in for the Weex SDK's mark of a module that frees what it holds when its page goes (com.taobao.weex.common).
package com.taobao.weex.common;

public interface Destroyable {
    void destroy();
}
