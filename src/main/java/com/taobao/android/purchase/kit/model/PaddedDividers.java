/*
 * Divider made of one light gray (238) DividerLine of size 1, with left and right values taken
 * from a dimension resource, built when the component is constructed.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;
import android.graphics.Color;

import com.taobao.android.purchase.kit.R;

import java.util.ArrayList;

public class PaddedDividers extends DividerComponent {

    public PaddedDividers(Context context) {
        super(context);
    }

    @Override
    public void initLineModels(Context context) {
        lineModels = new ArrayList<>();
        // Both sides resolve the same Purchase_Padding_3 dimension to whole pixels, so the left
        // and right values are always equal.
        int leftMargin = context.getResources().getDimensionPixelSize(R.dimen.Purchase_Padding_3);
        int rightMargin = context.getResources().getDimensionPixelSize(R.dimen.Purchase_Padding_3);
        int lineColor = Color.rgb(238, 238, 238);
        lineModels.add(new DividerLine(1, leftMargin, rightMargin, lineColor));
    }
}
