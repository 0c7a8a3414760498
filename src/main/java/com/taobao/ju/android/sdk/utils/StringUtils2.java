package com.taobao.ju.android.sdk.utils;

public class StringUtils2 extends StringUtil {
}
