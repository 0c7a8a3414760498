package com.taobao.ju.android.sdk.util;

public class StringUtils2 extends StringUtil {
}
