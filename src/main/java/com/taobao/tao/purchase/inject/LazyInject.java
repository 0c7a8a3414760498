/*
 * Defers fetching an injected object from Injector until the first get call, looking it up by name
 * when one was given, otherwise by class.
 */
package com.taobao.tao.purchase.inject;

/**
 * Ioc 注入的模式，处理一些暂时未提供的类
 */
public class LazyInject<T> {

    public boolean got;
    private Class injectClass;
    private String injectName;
    private T value;

    public LazyInject(Class clazz) {
        injectClass = clazz;
    }

    public LazyInject(String name) {
        injectName = name;
    }

    public T get() {
        if (!got) {
            if (injectName != null) {
                value = (T)Injector.getInjectObjectByName(injectName);
            } else {
                value = (T)Injector.getInjectObjectByClass(injectClass);
            }

            // A null lookup leaves got false, so each later get retries the lookup.
            if (value != null) {
                got = true;
            }
        }
        return value;
    }
}
