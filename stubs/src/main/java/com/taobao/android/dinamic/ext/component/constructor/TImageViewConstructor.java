// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the image view constructor of its extension components.
package com.taobao.android.dinamic.ext.component.constructor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.android.dinamic.dinamic.c;
import com.taobao.android.dinamic.ext.component.view.TImageView;

public class TImageViewConstructor extends c {
    @Override
    public View initializeView(String name, Context context, AttributeSet attributeSet) {
        return new TImageView(context, attributeSet);
    }
}
