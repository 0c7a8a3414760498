/*
 * A generic contract for a unit of work that runs against a context of type T and reports a
 * boolean result.
 */
package com.taobao.android.launcher;

public interface IExecutable<T> {
    public boolean execute(T context);
}
