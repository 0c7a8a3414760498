/*
 * Renders one row of the live gift feed: sender avatar, nickname, an "action gift" description
 * with two colours, the gift image, and a combo badge. show slides the row in from the left. When
 * that slide ends, the combo badge appears with a scale "pop" if the combo is above 1. hide and
 * window detach play a fade. The combo logic reads the public model field, not the argument passed
 * to bindData.
 */
package com.taobao.ju.android.live.gift.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.gift.viewmodel.GiftShowingModel;

public class GiftShowingItemView extends RelativeLayout {

    private JuImageView imgHead;
    private TextView tvNick;
    private JuImageView imgGift;
    private TextView tvDes;
    private LinearLayout llCombo;
    private TextView tvCombo;

    private TranslateAnimation enterAnim;
    private AlphaAnimation exitAnim;
    private ScaleAnimation comboAnim;

    private static final String defaultAction = "送了";

    /**
     * Read by the enter-animation callback and showCombo. bindData does not assign it.
     */
    public GiftShowingModel model;

    /**
     * Tracks only show/hide calls, not actual visibility changes from bindData.
     */
    private boolean showing;

    public GiftShowingItemView(Context context) {
        super(context);
        init();
    }

    public GiftShowingItemView(Context context, AttributeSet attrs) {

        super(context, attrs, 0);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.jhs_live_gift_showing_item, this);

        imgHead = (JuImageView) findViewById(R.id.img_user_head);
        tvNick = (TextView) findViewById(R.id.tv_nick);
        imgGift = (JuImageView) findViewById(R.id.vs_gift);
        tvDes = (TextView) findViewById(R.id.tv_des);
        llCombo = (LinearLayout) findViewById(R.id.ll_combo);
        tvCombo = (TextView) findViewById(R.id.tv_combo);

        // Starts one parent-width to the left and slides to its laid-out position in 300 ms.
        enterAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        enterAnim.setDuration(300);
        enterAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The combo badge waits until the slide-in has finished.
                if(model!=null){
                    showCombo(model.combo);
                }
            }
        });

        exitAnim = new AlphaAnimation(1, 0);
        exitAnim.setDuration(300);

        // Shrinks from 2.2× wide and 2.0× tall to normal size, pivoting at 30% of the width and
        // mid-height.
        comboAnim=new ScaleAnimation(2.2f,1.0f,2.0f,1.0f,Animation.RELATIVE_TO_SELF,0.3f,Animation.RELATIVE_TO_SELF,0.5f);
        comboAnim.setDuration(300);
        comboAnim.setInterpolator(new AccelerateDecelerateInterpolator());

    }

    public void bindData(GiftShowingModel model) {
        if(model!=null && model.gift!=null){
            imgHead.setImageUrl(model.headUrl);
            tvNick.setText(model.nick);
            // An empty action falls back to the default verb, so setDes gets a non-empty action
            // from here.
            setDes(TextUtils.isEmpty(model.gift.action) ? defaultAction : model.gift.action, model.gift.name);

            imgGift.setImageUrl(model.gift.animationImg);
        }else{
            setVisibility(View.GONE);
        }
    }

    private void setDes(String action, String gift) {
        // Example: action "sent", gift "rose" gives "sent rose". Grey covers [0,4), red covers
        // [4,9), including the space.
        String wholeStr = action + " " + gift;
        int actionLength = action.length();

        SpannableString spWholeStr = new SpannableString(wholeStr);
        if (actionLength > 0) {
            ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(ViewConstant.COLOR_GRAY);
            spWholeStr.setSpan(grayColorSpan, 0, actionLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan redColorSpan = new ForegroundColorSpan(ViewConstant.COLOR_RED);
            spWholeStr.setSpan(redColorSpan, actionLength, wholeStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDes.setText(spWholeStr);
        } else {
            tvDes.setText(wholeStr);
        }
    }

    public void showCombo(int count) {
        if(tvCombo!=null && model!=null){
            // A combo of 1 or less hides the badge. The text shows model.combo rather than count.
            if(count>1){
                llCombo.setVisibility(View.VISIBLE);
                tvCombo.setText(String.valueOf(model.combo));

                llCombo.startAnimation(comboAnim);
            }else{
                llCombo.setVisibility(View.GONE);
            }
        }
    }

    public void hide() {
        showing = false;

        // The row is set GONE before the fade starts.
        setVisibility(View.GONE);
        startAnimation(exitAnim);
        llCombo.setVisibility(View.GONE);
    }

    public void show() {
        showing = true;
        setVisibility(View.VISIBLE);
        startAnimation(enterAnim);
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    protected void onAttachedToWindow() {
        // Entering a window also plays the slide-in, in addition to show.
        startAnimation(enterAnim);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        startAnimation(exitAnim);

        super.onDetachedFromWindow();
    }
}
