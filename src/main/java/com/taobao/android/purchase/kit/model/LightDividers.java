/*
 * Divider made of two DividerLine entries of size 1: a darker gray (217) followed by a lighter
 * gray (231), built when the component is constructed.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

public class LightDividers extends DividerComponent {

    public LightDividers(Context context) {
        super(context);
    }

    @Override
    public void initLineModels(Context context) {
        lineModels = new ArrayList<>();
        lineModels.add(new DividerLine(1, Color.rgb(217, 217, 217)));
        lineModels.add(new DividerLine(1, Color.rgb(231, 231, 231)));
    }
}
