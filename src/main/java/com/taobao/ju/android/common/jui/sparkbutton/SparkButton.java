package com.taobao.ju.android.common.jui.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Like button: its checked state shows as the view's activated state, and playAnimation pops it.
 */
public class SparkButton extends ImageView {

    public SparkButton(Context context) {
        super(context);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        setActivated(checked);
    }

    public boolean isChecked() {
        return isActivated();
    }

    public void playAnimation() {
        Animation pop = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(300);
        startAnimation(pop);
    }
}
