// Stand-in for the cashier's template layout group (a billing service's core: its renderer can't be had): a frame
// whose children's margins, paddings and sizes come from their TemplateLayoutParams' CSS lengths (dp, px or a
// percentage of the parent), with its own size limits.
package com.alipay.android.app.template.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.alipay.android.app.template.util.UiUtil;

public class TemplateViewGroup extends FrameLayout {

    private int maxWidth = TemplateLayoutParams.DEFAULT_UNITSPEC;
    private int maxHeight = TemplateLayoutParams.DEFAULT_UNITSPEC;

    public TemplateViewGroup(Context context) {
        super(context);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /** A length in pixels: dp scaled, px as is, a percentage of the parent's; unset or invalid -1. */
    static int toPixels(int unitSpec, int parentSize) {
        if (unitSpec == TemplateLayoutParams.DEFAULT_UNITSPEC || unitSpec == TemplateUnitSpec.T_UNIT_INVALID) {
            return -1;
        }
        if (TemplateUnitSpec.getMode(unitSpec) == TemplateUnitSpec.T_UNIT_PER) {
            return parentSize * TemplateUnitSpec.getValue(unitSpec) / 100;
        }
        return UiUtil.convertPxToDp(unitSpec);
    }

    /** Sets the child's margins and paddings (left, top, right, bottom), borders added to the paddings. */
    public static void initMarginAndPadding(int parentWidth, int parentHeight, View child, TemplateLayoutParams lp,
                                            int[] paddings, int[] margins, int[] borders, int[] positions) {
        int[] pad = new int[4];
        int[] mar = new int[4];
        for (int i = 0; i < 4; i++) {
            int size = i % 2 == 0 ? parentWidth : parentHeight;
            pad[i] = Math.max(0, toPixels(paddings[i], size)) + Math.max(0, toPixels(borders[i], size));
            mar[i] = Math.max(0, toPixels(margins[i], size));
        }
        lp.setMargins(mar[0], mar[1], mar[2], mar[3]);
        child.setPadding(pad[0], pad[1], pad[2], pad[3]);
    }

    /** The child's width and height from its lengths, kept within the given limits (unset: no limit). */
    public static void initMaxWidthHeight(TemplateLayoutParams lp, int parentWidth, int parentHeight, View child,
                                          int maxWidth, int maxHeight) {
        int width = toPixels(lp.widthStr, parentWidth);
        int limitWidth = toPixels(maxWidth, parentWidth);
        if (width >= 0) {
            lp.width = limitWidth >= 0 ? Math.min(width, limitWidth) : width;
        }
        int height = toPixels(lp.heightStr, parentHeight);
        int limitHeight = toPixels(maxHeight, parentHeight);
        if (height >= 0) {
            lp.height = limitHeight >= 0 ? Math.min(height, limitHeight) : height;
        }
    }
}
