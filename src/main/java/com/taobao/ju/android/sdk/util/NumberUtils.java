package com.taobao.ju.android.sdk.util;

public class NumberUtils extends NumberParser {
}
