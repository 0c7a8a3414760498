// Stand-in for the ACDS SDK's executor adapter (com.taobao.acds.adapter): runs the SDK's background work;
// BeanFactory.getExecutor builds one on a thread pool when none is registered.
package com.taobao.acds.adapter;

public interface ThreadExecutor {
    void execute(Runnable runnable);

    void execute(Runnable runnable, int priority);

    void cancel(Runnable runnable);
}
