package com.taobao.ju.android.luaview;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
