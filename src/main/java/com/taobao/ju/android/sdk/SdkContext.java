package com.taobao.ju.android.sdk;

public class SdkContext extends Global {
}
