package com.taobao.tao.sku.view.component.render;

import android.graphics.Paint;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.verify.Verifier;

/**
 * Shared measuring for option boxes. The static paint and sizes are set up once, on first use of
 * the class.
 */
public class ComponentMeasure {
    private static Paint paint = new Paint();
    private static int itemHeight;
    private static int gap;
    private static int maxWidth;

    static {
        paint.setTextSize(CommonUtils.getSize(12));

        itemHeight = CommonUtils.getSize(36);
        gap = CommonUtils.getSize(4);
        maxWidth = CommonUtils.getSize(48);
    }

    public ComponentMeasure() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    // widens the box for texts that do not fit into the default width
    public static BoxSize getOuterBoxSize(String paramString) {
        BoxSize localBoxSize = new BoxSize();
        // Text at least maxWidth - gap wide gets a box of at least gap + 2 * maxWidth. If getSize kept its
        // argument, text 44 wide would get a box 100 wide.
        if (getSize(paramString) >= -gap + maxWidth) {
            if (getSize(paramString) < maxWidth * 2) {
                localBoxSize.width = (gap + 2 * maxWidth);
            } else if (getSize(paramString) < 3 * maxWidth + gap) {
                localBoxSize.width = (gap + 3 * maxWidth);
            } else {
                localBoxSize.width = (gap + 3 * maxWidth);
            }
        }
        return localBoxSize;
    }

    /**
     * The measured width is cut down to whole pixels.
     */
    public static int getSize(String paramString) {
        return (int) paint.measureText(paramString);
    }

    public static class BoxSize {
        /**
         * By default a box is one line, itemHeight tall and maxWidth wide; only width is changed
         * above.
         */
        public int height = ComponentMeasure.itemHeight;
        public int lines = 1;
        public int width = ComponentMeasure.maxWidth;

        public BoxSize() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
