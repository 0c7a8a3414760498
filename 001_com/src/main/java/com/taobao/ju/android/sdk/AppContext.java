package com.taobao.ju.android.sdk;

public class AppContext extends Global {
}
