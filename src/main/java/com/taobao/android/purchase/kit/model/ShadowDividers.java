/*
 * Divider made of one white DividerLine whose first argument is 3 dp, converted through
 * ViewUtils2.dp2px so it follows the device's density.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;
import android.graphics.Color;

import com.taobao.android.purchase.kit.utils.ViewUtils2;

import java.util.ArrayList;

public class ShadowDividers extends DividerComponent {

    public ShadowDividers(Context context) {
        super(context);
    }

    @Override
    public void initLineModels(Context context) {
        lineModels = new ArrayList<>();
        lineModels.add(new DividerLine(ViewUtils2.dp2px(context, 3), Color.WHITE));
    }
}
