/*
 * Builds one light gray line of height 1, inset on both sides by the Purchase_Padding_3 dimension.
 */
package com.taobao.android.purchase.kit.synthetic;

import android.content.Context;
import android.graphics.Color;

import com.taobao.android.purchase.kit.R;

import java.util.ArrayList;

public final class MarginLineComponent extends LineModelComponent {

    public MarginLineComponent(Context context) {
        super(context);
    }

    @Override
    public final void initLineModels(Context context) {
        lineModels = new ArrayList<LineModel>();
        // getDimensionPixelSize gives whole pixels, and both sides read the same resource, so the
        // inset is symmetric.
        int marginLeft = context.getResources().getDimensionPixelSize(R.dimen.Purchase_Padding_3);
        int marginRight = context.getResources().getDimensionPixelSize(R.dimen.Purchase_Padding_3);
        int color = Color.rgb(0xdd, 0xdd, 0xdd);
        // Uses the four-argument constructor: height, left margin, right margin, then color.
        lineModels.add(new LineModel(1, marginLeft, marginRight, color));
    }
}
