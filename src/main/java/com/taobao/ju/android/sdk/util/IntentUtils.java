package com.taobao.ju.android.sdk.util;

import com.taobao.ju.android.sdk.utils.IntentExtraUtil;

public class IntentUtils extends IntentExtraUtil {
}
