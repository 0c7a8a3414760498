package com.taobao.ju.android.sdk.util;

public class HashUtil extends com.taobao.ju.android.sdk.utils.HashUtil {
}
