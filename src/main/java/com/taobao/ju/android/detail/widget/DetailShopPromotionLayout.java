/*
 * Renders a shop promotion block: a title and up to four description rows, of which only the first
 * two are made visible, plus an arrow icon when there are more than two. renderShopPromotion looks
 * its views up again on every call and stores them in a lazily created holder. It then gives the
 * row list and a pair of 200 ms rotate animations, 0→180 and 180→0, to a
 * ShopPromotionClickListener set on the block.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.detail.DetailData;
import com.taobao.tao.detail.activity.detail.uimodel.ShopPromotionVO;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

public class DetailShopPromotionLayout  extends RelativeLayout  {
    /**
     * Created on the first render and reused; its view fields are reassigned on every call.
     */
    ShopPromotionHolder mShopPromotionHolder;
    DetailData mDetailInfoState;

    public DetailShopPromotionLayout(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public DetailShopPromotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailShopPromotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public DetailShopPromotionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * If the VO, its descriptions or its title is null, no view is changed and no click listener
     * is set, so visibility stays as it was before.
     */
    public void renderShopPromotion(DetailData detailInfoState, final ShopPromotionVO shopPromotionVO) {
        mDetailInfoState = detailInfoState;
        if (mShopPromotionHolder == null) {
            mShopPromotionHolder = new ShopPromotionHolder();
        }

        // Always holds four rows, in the same order as the descriptions they display.
        List<TextView> promotionTextViews = new ArrayList<TextView>();
        mShopPromotionHolder.promotionLayout = (RelativeLayout) findViewById(R.id.jhs_shop_promotion); // 店铺营销
        mShopPromotionHolder.title = (TextView) findViewById(R.id.jhs_shop_promotion_title); // 优惠
        promotionTextViews.add((TextView) findViewById(R.id.jhs_shop_promotion_text1)); // 优惠1
        promotionTextViews.add((TextView) findViewById(R.id.jhs_shop_promotion_text2)); // 优惠2
        promotionTextViews.add((TextView) findViewById(R.id.jhs_shop_promotion_text3)); // 优惠3
        promotionTextViews.add((TextView) findViewById(R.id.jhs_shop_promotion_text4)); // 优惠4
        mShopPromotionHolder.expandIcon = (ImageView)findViewById(R.id.jhs_shop_promotion_expend);//箭头符号

        if (shopPromotionVO != null && shopPromotionVO.descriptions != null && shopPromotionVO.title != null){
            mShopPromotionHolder.promotionLayout.setVisibility(VISIBLE);
            mShopPromotionHolder.title.setText(shopPromotionVO.title);
            // The loop stops at the smaller of the description count and 4, so any fifth or later
            // description is dropped. Rows three and four get their text but keep whatever
            // visibility they already had.
            for(int index = 0; index < shopPromotionVO.descriptions.size() && index < 4; index++) {
                promotionTextViews.get(index).setText(shopPromotionVO.descriptions.get(index));
                if(index < 2){
                    promotionTextViews.get(index).setVisibility(VISIBLE);
                }
            }
            final RotateAnimation rotateAnimation1 = new RotateAnimation(0,180,Animation.RELATIVE_TO_SELF ,
                    0.5f, Animation.RELATIVE_TO_SELF ,0.5f);
            rotateAnimation1.setDuration(200);//设置动画持续时间
            // setFillAfter keeps the arrow at its end angle after the animation finishes, so it
            // stays flipped until the reverse animation runs.
            rotateAnimation1.setFillAfter(true);
            final RotateAnimation rotateAnimation2 = new RotateAnimation(180,0,Animation.RELATIVE_TO_SELF ,
                    0.5f, Animation.RELATIVE_TO_SELF ,0.5f);
            rotateAnimation2.setDuration(200);//设置动画持续时间
            rotateAnimation2.setFillAfter(true);
            // The icon is only ever shown here, never hidden, so a re-render with two or fewer
            // descriptions keeps its earlier visibility.
            if(shopPromotionVO.descriptions.size() > 2){
                mShopPromotionHolder.expandIcon.setVisibility(VISIBLE);
            }
            mShopPromotionHolder.promotionLayout.setOnClickListener(new ShopPromotionClickListener(this,shopPromotionVO,promotionTextViews,rotateAnimation1,rotateAnimation2));
        }
    }

    /**
     * Holds the views found in renderShopPromotion so that a single object carries them together.
     */
    static class ShopPromotionHolder{
        RelativeLayout promotionLayout;
        TextView title;
        ImageView expandIcon;

        ShopPromotionHolder() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
