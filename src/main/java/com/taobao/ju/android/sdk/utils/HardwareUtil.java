package com.taobao.ju.android.sdk.utils;

import com.taobao.ju.android.sdk.util.DisplayUtils;

public class HardwareUtil extends DisplayUtils {
}
