package com.taobao.weapp.adapter;

/** Stand-in for the WeApp SDK's WeAppTimeAdapter (not in the first commit): the server's time. */
public interface WeAppTimeAdapter {
    long getServerTime();
}
