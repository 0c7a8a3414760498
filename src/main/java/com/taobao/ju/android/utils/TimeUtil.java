package com.taobao.ju.android.utils;

public class TimeUtil extends TimeFormaterUtil {
}
