/*
 * Creates plain threads for a pool, each given the same fixed name passed to the constructor.
 */
package com.taobao.android.pissarro.task;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, this.name);
    }
}
