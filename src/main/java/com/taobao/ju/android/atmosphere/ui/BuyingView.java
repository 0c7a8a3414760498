/*
 * Renders one entry as a rounded horizontal strip with a circular avatar and one line of text, and
 * animates itself in and out. init fills it from a BuyingModel. enter slides it up from an eighth
 * of the screen height below its place while fading in over 400 ms, then posts itself to call exit
 * 2900 ms later, which slides it further up and fades it out. Because the view is its own
 * Runnable, removeCallbacks(this) in destory drops exactly that pending exit.
 */
package com.taobao.ju.android.atmosphere.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.atmosphere.model.BuyingModel;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * 展示气氛浮层的view，
 * 进场出场动画是由该view自己实现。
 *
 */
public class BuyingView extends LinearLayout implements Runnable {

    private JuImageView mAvatar;
    private TextView mInfo;

    private final int ANIMATION_DURATION = 400;
    private final int SHOWING_DURATION = 2500;

    /**
     * An eighth of the screen height in pixels, for example 240 on a 1920-pixel-high screen.
     */
    private int TRANSLATIONY;

    private BuyingModel mModel;

    public BuyingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    public BuyingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public BuyingView(Context context) {
        super(context);
        setUp();
    }

    private void setUp(){
        TRANSLATIONY = DisplayUtils.getDisplayMetrics(getContext()).heightPixels / 8;
        // At density 3 this is 90 pixels; it sets the strip height, the avatar size and, as a
        // third, the 30-pixel text padding.
        final int iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()); //30dp
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize));
        setOrientation(LinearLayout.HORIZONTAL);

        GradientDrawable drawableBg = new GradientDrawable();
        drawableBg.setColor(Color.parseColor("#7f000000"));
        drawableBg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        setBackgroundDrawable(drawableBg);

        mAvatar = new JuImageView(getContext());
        mAvatar.setShowAsCircle(true);
        LinearLayout.LayoutParams params = new LayoutParams(iconSize, iconSize);
        addView(mAvatar, params);

        mInfo = new TextView(getContext());
        mInfo.setSingleLine();
        mInfo.setPadding(0, 0, iconSize/3, 0);
        mInfo.setTextSize(14);
        mInfo.setGravity(Gravity.CENTER_VERTICAL);
        mInfo.setTextColor(Color.WHITE);
        params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize);
        params.gravity = Gravity.CENTER_VERTICAL;
        // Raw pixels, not dp.
        params.leftMargin = 5;
        params.rightMargin = 5;
        addView(mInfo, params);
    }

    /**
     * 填充该气氛浮层所展示的数据
     */
    public void init(BuyingModel model){
        mModel = model;
        mAvatar.setImageUrl(model.icon);
        mInfo.setText(model.desc);
        // An empty or unparsable color keeps the current text color, which is the white from setUp
        // or whatever an earlier model set.
        if(!TextUtils.isEmpty(model.textColor)){
            try {
                mInfo.setTextColor(Color.parseColor(model.textColor));
            }catch (Exception e){

            }
        }

        // Tapping opens this model's actionUrl; the listener captures the parameter, not mModel.
        if(!TextUtils.isEmpty(model.actionUrl)) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    JuNavigator.from(view.getContext()).toUri(model.actionUrl);
                }
            });
        }
    }

    /**
     * 该浮层进入到界面
     */
    public void enter(){
        // Position and alpha are reset first, so each entry starts from the same offset even if
        // the previous exit was cut short.
        ViewCompat.setTranslationY(this, TRANSLATIONY );
        ViewCompat.setAlpha(this, 0.0f);
        ViewCompat.animate(this).translationY( 0.0f ).alpha( 1.0f )
                .setDuration( ANIMATION_DURATION ).start();

        // Exit fires after the 400 ms entry plus 2500 ms on screen.
        postDelayed(this, ANIMATION_DURATION + SHOWING_DURATION);
    }

    /**
     * 该浮层脱出界面
     */
    public void exit(){
        // The faded view stays in the window, so it stops taking taps until the next entry's init.
        setClickable(false);
        // Moves to minus TRANSLATIONY, so the view leaves upward instead of back the way it came.
        ViewCompat.animate(this).translationY(-TRANSLATIONY).alpha( 0.0f )
                .setDuration(ANIMATION_DURATION).start();
    }

    /**
     * 取消该气氛浮层
     * 如果正在进入或者脱出，那么销毁进入动画。
     */
    public void destory(){
        removeCallbacks(this);
        ViewCompat.animate(this).cancel();
    }

    @Override
    public void run() {
        exit();
    }
}
