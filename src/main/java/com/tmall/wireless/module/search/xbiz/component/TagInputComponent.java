/*
 * A RelativeLayout whose builder hooks build and onDestroy are both empty, so beyond the base
 * layout it only keeps the Context given to any of its three constructors.
 */
package com.tmall.wireless.module.search.xbiz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TagInputComponent extends RelativeLayout implements BaseBuilder{

    /**
     * Package-visible copy of the same Context handed to the super constructor.
     */
    Context context;

    public TagInputComponent(Context context) {
        super(context);
        this.context = context;
    }

    public TagInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagInputComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void build() {

    }

    @Override
    public void onDestroy() {

    }
}
