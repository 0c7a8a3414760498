/*
 * Divider made of three DividerLine entries sharing one light gray (244,244,244): two of size 1,
 * then one whose size is 10 dp converted to pixels.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;
import android.graphics.Color;

import com.taobao.android.purchase.kit.utils.ViewUtils2;

import java.util.ArrayList;

public class SpacedDividers extends DividerComponent {

    public SpacedDividers(Context context) {
        super(context);
    }

    @Override
    public void initLineModels(Context context) {
        lineModels = new ArrayList<>();
        // Only the third line uses this converted value; the first two keep a fixed size of 1.
        int spacedHeight = ViewUtils2.dp2px(context,10);
        lineModels.add(new DividerLine(1, Color.rgb(244, 244, 244)));
        lineModels.add(new DividerLine(1, Color.rgb(244, 244, 244)));
        lineModels.add(new DividerLine(spacedHeight, Color.rgb(244, 244, 244)));
    }
}
