package com.taobao.ju.android.common.jui.animation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimUtil {

    public static void fadeIn(View view, int duration) {
        view.setVisibility(View.VISIBLE);
        start(view, new AlphaAnimation(0f, 1f), duration);
    }

    public static void fadeOut(final View view, int duration) {
        Animation anim = new AlphaAnimation(1f, 0f);
        anim.setFillAfter(true);
        start(view, anim, duration);
    }

    public static void slideInFromBottom(View view, int duration) {
        view.setVisibility(View.VISIBLE);
        start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0), duration);
    }

    public static void scaleLargeIn(View view, int duration) {
        view.setVisibility(View.VISIBLE);
        start(view, new ScaleAnimation(2f, 1f, 2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f), duration);
    }

    public static void jump(View view) {
        Animation anim = new TranslateAnimation(0, 0, 0, -view.getHeight() / 4f);
        anim.setInterpolator(new CycleInterpolator(0.5f));
        start(view, anim, 300);
    }

    public static void shake(Context context, View view) {
        Animation anim = new TranslateAnimation(0, 10, 0, 0);
        anim.setInterpolator(new CycleInterpolator(3));
        start(view, anim, 500);
    }

    public static void setClickStateFeedback(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.setAlpha(0.6f);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.setAlpha(1f);
                }
                return false;
            }
        });
    }

    private static void start(View view, Animation anim, int duration) {
        anim.setDuration(duration);
        view.startAnimation(anim);
    }
}
