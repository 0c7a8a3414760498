// Stand-in for the modular framework's log sink interface (com.taobao.android.modular.LogProvider): what MLog writes to.
package com.taobao.android.modular;

public interface LogProvider {
    void e(String tag, String content);

    void e(String tag, String content, Throwable tr);

    void w(String tag, String content);

    void w(String tag, String content, Throwable tr);

    void d(String tag, String content);
}
