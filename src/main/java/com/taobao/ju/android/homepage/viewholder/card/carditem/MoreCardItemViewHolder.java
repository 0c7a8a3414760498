/*
 * Shows a card that is a single picture filling the root, cropped to fill. The card has the same
 * width as a half-price card plus a right margin after it, and bind loads the picture URL when the
 * item has one.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.homepage.model.JuCardsSummary;

public class MoreCardItemViewHolder extends BaseCardItemViewHolder {
    private JuImageView mPic;
    public MoreCardItemViewHolder(Context context, View parent) {
        super(context, parent);
        // The width matches HalfPriceCardItemViewHolder's 105 * mHaploidSize so the card lines up
        // with them; the extra 10 * mDensity right margin adds space after it.
        RecyclerView.LayoutParams rootLP = (RecyclerView.LayoutParams) mRoot.getLayoutParams();
        rootLP.width = (int) (105 * mHaploidSize);
        rootLP.rightMargin = (int) (10 * mDensity);
        mRoot.setLayoutParams(rootLP);
        initView();
    }

    private void initView(){
        FrameLayout.LayoutParams rootLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mPic = new JuImageView(mContext);
        mPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mRoot.addView(mPic,rootLP);
    }

    @Override
    public void bind(JuCardsSummary.Item _item) {
        super.bind(_item);
        if(mItem!=null){
            // An item without a picture URL leaves the image view unchanged.
            if(mItem.baseInfo!=null&&!TextUtils.isEmpty(mItem.baseInfo.pictureUrl)){
                mPic.setImageUrl(mItem.baseInfo.pictureUrl);
            }
        }
    }
}
