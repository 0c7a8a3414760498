package com.taobao.ju.android.sdk.util;

public class PrefsUtil extends PreferenceHelper {
}
