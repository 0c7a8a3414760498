package com.taobao.weapp.register;

/** Stand-in for the WeApp SDK's WeAppRegisterType (not in the first commit): a built-in entry of a registry: its name and the class it stands for. */
public interface WeAppRegisterType<T> {
    String getName();
    boolean isEqualTo(String name);
    T getType();
}
