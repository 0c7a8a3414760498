package com.taobao.ju.android.sdk;

public class ApplicationHolder extends Global {
}
