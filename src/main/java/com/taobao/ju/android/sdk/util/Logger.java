package com.taobao.ju.android.sdk.util;

public class Logger extends LogUtil {
}
