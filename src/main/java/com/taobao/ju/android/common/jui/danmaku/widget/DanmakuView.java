package com.taobao.ju.android.common.jui.danmaku.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.ju.android.common.jui.danmaku.controller.DrawHandler;
import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;
import com.taobao.ju.android.common.jui.danmaku.model.DanmakuTimer;
import com.taobao.ju.android.common.jui.danmaku.model.IDanmakus;
import com.taobao.ju.android.common.jui.danmaku.model.android.DanmakuContext;
import com.taobao.ju.android.common.jui.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws danmakus over its area. After prepare() it reports prepared(); after start() its clock
 * runs, and each danmaku enters at its time: a scrolling one crosses from the right edge to the
 * left in a line of its own type (up to the context's maximum lines), a fixed one stands at the
 * top for a while.
 */
public class DanmakuView extends View {

    /** How long a danmaku stays in view, in ms, at speed factor 1. */
    private static final long DURATION = 4000;

    private final List<BaseDanmaku> mDanmakus = new ArrayList<BaseDanmaku>();
    private final List<BaseDanmaku> mShown = new ArrayList<BaseDanmaku>();
    private final TextPaint mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private DrawHandler.Callback mCallback;
    private DanmakuContext mContext;
    private boolean mStarted;
    private long mStartTime;
    private boolean mDrawingCache;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        mContext = context;
        IDanmakus first = parser == null ? null : parser.getDanmakus();
        if (first != null) {
            mDanmakus.addAll(first.items());
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.prepared();
                }
            }
        });
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        mDrawingCache = enable;
    }

    public void start() {
        mStarted = true;
        mStartTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public long getCurrentTime() {
        return mStarted ? SystemClock.uptimeMillis() - mStartTime : 0;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        synchronized (mDanmakus) {
            mDanmakus.add(danmaku);
        }
        postInvalidate();
    }

    public void invalidateDanmaku(BaseDanmaku danmaku, boolean remeasure) {
        postInvalidate();
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        synchronized (mDanmakus) {
            mDanmakus.clear();
            if (isClearDanmakusOnScreen) {
                mShown.clear();
            }
        }
        postInvalidate();
    }

    public void release() {
        mStarted = false;
        removeAllDanmakus(true);
    }

    private long duration() {
        float factor = mContext == null || mContext.scrollSpeedFactor <= 0 ? 1f : mContext.scrollSpeedFactor;
        return (long) (DURATION * factor);
    }

    private int maxLines(int type) {
        Integer lines = mContext == null ? null : mContext.maximumLines.get(type);
        return lines == null || lines <= 0 ? 3 : lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mStarted || mContext == null) {
            return;
        }
        long now = getCurrentTime();
        mTimer.currMillisecond = now;
        if (mCallback != null) {
            mCallback.updateTimer(mTimer);
        }
        boolean pending = false;
        synchronized (mDanmakus) {
            Iterator<BaseDanmaku> it = mDanmakus.iterator();
            while (it.hasNext()) {
                BaseDanmaku danmaku = it.next();
                long elapsed = now - danmaku.time;
                if (elapsed < 0) {
                    pending = true;
                    continue;
                }
                if (elapsed > duration()) {
                    it.remove();
                    mShown.remove(danmaku);
                    if (mContext.cacheStuffer.getProxy() != null) {
                        mContext.cacheStuffer.getProxy().releaseResource(danmaku);
                    }
                    continue;
                }
                if (!mShown.contains(danmaku)) {
                    mShown.add(danmaku);
                    if (mContext.cacheStuffer.getProxy() != null) {
                        mContext.cacheStuffer.getProxy().prepareDrawing(danmaku, false);
                    }
                    if (mCallback != null) {
                        mCallback.danmakuShown(danmaku);
                    }
                }
                float width = mContext.cacheStuffer.measureWidth(danmaku, mPaint);
                float lineHeight = danmaku.textSize * mContext.scaleTextSize + 2 * danmaku.padding;
                int line = mShown.indexOf(danmaku) % maxLines(danmaku.type);
                float left;
                if (danmaku.type == BaseDanmaku.TYPE_FIX_TOP) {
                    left = (getWidth() - width) / 2;
                    line = 0;
                } else {
                    left = getWidth() - (getWidth() + width) * elapsed / duration();
                }
                mContext.cacheStuffer.drawDanmaku(danmaku, canvas, left, line * lineHeight, mPaint);
                pending = true;
            }
        }
        if (pending) {
            postInvalidateOnAnimation();
        } else if (mCallback != null) {
            mCallback.drawingFinished();
        }
    }
}
