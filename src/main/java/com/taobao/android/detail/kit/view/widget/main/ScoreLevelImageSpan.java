/*
 * Draws an ImageSpan's badge drawable and then writes a short label on top of it; ShopDsrView uses
 * it for the level marker after a score. The drawing is wrapped in save, translate and restore so
 * the shift does not carry over to later text on the canvas.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.protocol.utils.CommonUtils;

class ScoreLevelImageSpan
        extends ImageSpan {
    final ShopDsrView owner;
    final int color;
    final String text;
    private int translateX = 0;
    private int translateY = 0;
    /**
     * Moves the label right of the span's x by 1.5 density units. At a density of 2 that is 3
     * pixels.
     */
    private int textOffsetX = (int) (1.5 * CommonUtils.screen_density);
    private int textOffsetY = 0;

    ScoreLevelImageSpan(ShopDsrView owner, Drawable drawable, int align, int color, String text) {
        super(drawable, align);
        this.owner = owner;
        this.color = color;
        this.text = text;
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        canvas.translate(this.translateX, this.translateY);
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        // The label uses the owner's white unless AppUtils.isTmallApp() is true, in which case it
        // uses the level colour.
        if (!AppUtils.isTmallApp()) {
            paint.setColor(this.owner.whiteColor);
        } else {
            paint.setColor(this.color);
        }
        canvas.drawText(this.text, x + this.textOffsetX, y + this.textOffsetY, paint);
        canvas.restore();
    }
}
