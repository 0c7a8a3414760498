package com.taobao.ju.android.sdk.util;

public class NetworkUtil extends DeviceUtil {
}
