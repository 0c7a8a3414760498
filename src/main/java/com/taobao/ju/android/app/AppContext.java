package com.taobao.ju.android.app;

import com.taobao.ju.android.sdk.Global;

public class AppContext extends Global {
}
