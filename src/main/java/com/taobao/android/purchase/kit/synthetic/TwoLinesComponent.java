/*
 * Builds two stacked lines of height 1 with no margins, the darker gray first and the lighter one
 * second.
 */
package com.taobao.android.purchase.kit.synthetic;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

public final class TwoLinesComponent extends LineModelComponent {

    public TwoLinesComponent(Context context) {
        super(context);
    }

    @Override
    public final void initLineModels(Context context) {
        lineModels = new ArrayList<LineModel>();
        // Insertion order is kept, and getLineModels returns entries in that order.
        lineModels.add(new LineModel(1, Color.rgb(0xd9, 0xd9, 0xd9)));
        lineModels.add(new LineModel(1, Color.rgb(0xe7, 0xe7, 0xe7)));
    }
}
