/*
 * Builds three stacked entries with no margins: two height-1 lines in slightly different grays,
 * then a lighter band whose height is marginLeft.
 */
package com.taobao.android.purchase.kit.synthetic;

import android.content.Context;
import android.graphics.Color;

import com.taobao.android.purchase.kit.utils.ViewUtils2;

import java.util.ArrayList;

public final class ThreeLinesComponent extends LineModelComponent {

    public ThreeLinesComponent(Context context) {
        super(context);
    }

    @Override
    public final void initLineModels(Context context) {
        lineModels = new ArrayList<LineModel>();
        // marginLeft serves only as the third entry's height, the ViewUtils2.dp2px result for 10f.
        int marginLeft = ViewUtils2.dp2px(context, 10f);
        lineModels.add(new LineModel(1, Color.rgb(0xd9, 0xd9, 0xd9)));
        lineModels.add(new LineModel(1, Color.rgb(0xe7, 0xe7, 0xe7)));
        lineModels.add(new LineModel(marginLeft, Color.rgb(0xee, 0xee, 0xee)));
    }
}
