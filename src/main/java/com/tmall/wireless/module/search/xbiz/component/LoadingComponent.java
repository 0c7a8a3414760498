/*
 * A loading overlay that plays a frame animation while it is visible. show makes the view visible,
 * sets the loading drawable on the child image view and starts it. dismiss hides the view and
 * stops the animation kept from the last show. The init, build and onDestroy hooks from the
 * implemented interfaces do nothing here.
 */
package com.tmall.wireless.module.search.xbiz.component;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tmall.wireless.module.search.xmodel.xbase.dictylist.controller.ILoadingManager;

public class LoadingComponent extends FrameLayout implements View.OnTouchListener, BaseBuilder,
        ILoadingManager {

    public ImageView imageView;

    /**
     * Set only by show, and dismiss uses it to stop the animation, so a dismiss before any show
     * just hides the view.
     */
    public AnimationDrawable animationDrawable = null;

    public LoadingComponent(Context context) {
        super(context);
    }

    public LoadingComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
    }

    @Override
    public void show() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        imageView = (ImageView) findViewById(R.id.tm_search_loadingView_cat_with_bg);
        // The drawable is set again on every show before it is cast to AnimationDrawable, so the
        // cast relies on this resource being an animation-list.
        imageView.setImageDrawable(getResources().getDrawable(
                R.drawable.tm_common_loading_style_cat));
        if (imageView != null && imageView.getDrawable() != null) {
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        }

    }

    @Override
    public void dismiss() {
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
        // Stops the animation after hiding, so a hidden overlay does not keep running frames.
        if (null != animationDrawable) {
            animationDrawable.stop();
        }
    }

    @Override
    public void build() {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch event delivered to this listener.
        return true;
    }
}
