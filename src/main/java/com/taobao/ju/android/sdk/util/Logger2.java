package com.taobao.ju.android.sdk.util;

public class Logger2 extends LogUtil {
}
