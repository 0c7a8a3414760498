/*
 * Frame container that inflates the interact layout into itself in every constructor, sets its
 * background colour, and passes size changes on to at most one listener.
 */
package com.taobao.ju.android.homepage.widget.interact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.taobao.ju.android.homepage.R;

public class InteractLayout extends FrameLayout {

    private OnSizeChangedListener sizeChangedListener;

    public InteractLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public InteractLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InteractLayout(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Children are attached directly to this view, so the block can find them by id within
        // this layout.
        inflater.inflate(R.layout.jhs_home_top_interact_lay, this);
        setBackgroundColor(getResources().getColor(R.color.jhs_home_interact_bg_color));
    }

    public void setSizeChangedListener(OnSizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener, if set, is called after the base class has handled the new size.
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
