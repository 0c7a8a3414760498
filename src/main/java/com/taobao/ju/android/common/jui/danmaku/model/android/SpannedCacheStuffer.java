package com.taobao.ju.android.common.jui.danmaku.model.android;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;

/**
 * Lays the text out as styled text, so spans (an ImageSpan, say) are drawn as well.
 */
public class SpannedCacheStuffer extends BaseCacheStuffer {

    private StaticLayout layout(BaseDanmaku danmaku, TextPaint paint) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        paint.setTextSize(danmaku.textSize);
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint)) + 1;
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    @Override
    public float measureWidth(BaseDanmaku danmaku, TextPaint paint) {
        return layout(danmaku, paint).getWidth() + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        paint.setColor(danmaku.textColor);
        if (danmaku.textShadowColor != 0) {
            paint.setShadowLayer(2, 0, 0, danmaku.textShadowColor);
        }
        StaticLayout layout = layout(danmaku, paint);
        canvas.save();
        canvas.translate(left + danmaku.padding, top + danmaku.padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
