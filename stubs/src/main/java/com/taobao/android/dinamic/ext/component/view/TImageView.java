// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the image view of its extension components.
package com.taobao.android.dinamic.ext.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TImageView extends ImageView {
    public TImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
