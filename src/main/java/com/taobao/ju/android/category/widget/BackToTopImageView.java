/*
 * Back-to-top image button that slides up and fades in once a list has scrolled far enough, and
 * fades out again near the top. onScrolled decides which to do from the last visible position, and
 * show and hide each run a 400 ms animation. ShowViewTask makes the view visible as it appears,
 * and HideViewTask sets it to GONE when it disappears.
 */
package com.taobao.ju.android.category.widget;

import com.taobao.ju.android.category.R;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.ju.android.sdk.util.DisplayUtils;

public class BackToTopImageView extends ImageView {


    /**
     * Starts false. It is set to the target state when an animation starts, not when it ends, so
     * repeated scroll events do not restart a running animation.
     */
    private boolean mIsShowing;

    public BackToTopImageView(Context context) {
        super(context);
    }

    public BackToTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mIsShowing = false;
        this.setImageResource(R.drawable.jhs_category_ic_list_backtop);
    }

    public BackToTopImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    public void show() {
        if(!mIsShowing)
        {
            mIsShowing = true;
            // Moves up by 20 dp converted to pixels; hide later returns translation to 0.
            ViewCompat.animate(this).setDuration(400)
                    .translationY(-DisplayUtils.dip2px(getContext(), 20.0f))
                    .alpha(1.0f).withStartAction(new ShowViewTask(this)).start();
        }
    }

    public void hide() {

        if(mIsShowing)
        {
            ViewCompat.animate(this).setDuration(400)
                    .translationY(0).alpha(0.0f)
                    .withEndAction(new HideViewTask(this)).start();
            mIsShowing = false;
        }
    }

    /**
     * The cast requires a LinearLayoutManager. For example, a last visible position of 5 hides the
     * button and 6 shows it.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = ((LinearLayoutManager) recyclerView
                .getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisibleItem >= 6) {
            show();
        }
        else
        {
            hide();
        }
    }


}
