// Stand-in for the pop layer SDK's com.alibaba.poplayer.view.SandoContainer: the frame under a layer that holds the
// views its select-and-operate calls add.
package com.alibaba.poplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SandoContainer extends FrameLayout {

    public SandoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
