/*
 * Builds a single white band whose height is the ViewUtils2.dp2px result for 3f.
 */
package com.taobao.android.purchase.kit.synthetic;

import android.content.Context;
import android.graphics.Color;

import com.taobao.android.purchase.kit.utils.ViewUtils2;

import java.util.ArrayList;

public final class SpacerComponent extends LineModelComponent {

    public SpacerComponent(Context context) {
        super(context);
    }

    @Override
    public final void initLineModels(Context context) {
        lineModels = new ArrayList<LineModel>();
        int h = ViewUtils2.dp2px(context, 3f);
        // The two-argument constructor leaves both margins at 0, so the band has no inset.
        lineModels.add(new LineModel(h, Color.WHITE));
    }
}
