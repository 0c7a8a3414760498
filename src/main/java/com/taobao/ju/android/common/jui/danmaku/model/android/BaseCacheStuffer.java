package com.taobao.ju.android.common.jui.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;

/**
 * Measures and draws a danmaku's text. The proxy hears when a danmaku is about to be drawn for
 * the first time and when it is dropped, so the owner can prepare its content.
 */
public abstract class BaseCacheStuffer {

    public static abstract class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy mProxy;

    public void setProxy(Proxy proxy) {
        mProxy = proxy;
    }

    public Proxy getProxy() {
        return mProxy;
    }

    public abstract float measureWidth(BaseDanmaku danmaku, TextPaint paint);

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint);
}
