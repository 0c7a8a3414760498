package com.taobao.ju.android.common.usertrack.log;

import com.taobao.ju.android.sdk.util.LogUtil;

public class TrackLog extends LogUtil {
}
