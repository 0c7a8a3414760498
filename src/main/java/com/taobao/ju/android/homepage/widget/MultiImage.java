/*
 * Crossfades between images: each new URL loads into whichever of two stacked full-size image
 * views is hidden. That view fades in over 1200 ms while the other fades out. A translucent black
 * foreground covers both views.
 */
package com.taobao.ju.android.homepage.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioFrameLayout;

/**
 * 动画切换效果的图片
 *
 */
public class MultiImage extends RatioFrameLayout {
    /**
     * Created on the first new URL. Index 1 is added second, so it lies on top.
     */
    private JuImageView[] images = new JuImageView[2];
    /**
     * Index of the view most recently faded in.
     */
    private int showed = 0;
    private String lastUrl = "";
    private boolean inited = false;

    public MultiImage(Context context) {
        super(context);
        init();
    }

    public MultiImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        this.setForeground(new ColorDrawable(0x4c000000));
    }
    public void setImageUrl(String url){
       // Passing the same URL as last time does nothing, so a running fade is not restarted.
       if (!TextUtils.equals(lastUrl, url)){
           lastUrl = url;
           if (!inited){
               inited = true;
               images[0] = new JuImageView(getContext());
               images[0].setScaleType(ImageView.ScaleType.CENTER_CROP);
               this.addView(images[0],new FrameLayout.LayoutParams(-1,-1));
               images[1] = new JuImageView(getContext());
               images[1].setScaleType(ImageView.ScaleType.CENTER_CROP);
               this.addView(images[1],new FrameLayout.LayoutParams(-1,-1));
           }
           JuImageView actShow;
           JuImageView shouldHIde;
           // Alternates the two roles. On the first call the view at index 1 is shown and the
           // still-empty view at index 0 fades out.
           if (showed == 1){
               showed = 0;
               actShow = images[0];
               shouldHIde = images[1];
           }else{
               actShow = images[1];
               shouldHIde = images[0];
               showed = 1;
           }
           actShow.setImageUrl(url);
           // Both fades start together and begin from fully hidden and fully shown, whatever alpha
           // the views had before.
           ObjectAnimator.ofFloat(actShow,"alpha",0f,1f).setDuration(1200).start();
           ObjectAnimator.ofFloat(shouldHIde,"alpha",1f,0f).setDuration(1200).start();
       }
    }
}
