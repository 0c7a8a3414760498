package com.taobao.ju.android.sdk.util;

public class DeviceFixes extends SamsungEmojiLeakFix {
}
