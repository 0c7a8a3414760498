package com.taobao.ju.android.sdk.util;

public class StringUtils extends StringUtil {
}
