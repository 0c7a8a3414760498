package com.taobao.ju.android.sdk.util;

public class TimeUtils extends DateUtil {
}
