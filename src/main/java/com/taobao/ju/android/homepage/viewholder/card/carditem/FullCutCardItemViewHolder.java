/*
 * Builds a goods cell entirely in code on top of the base root: a square picture, a title line, a
 * price line, a coloured selling-point strip along the bottom and a hidden sold-out badge. The
 * constructor fixes the cell width at 105 design units, then calls initView. initView adds the
 * children in drawing order, so the badge sits above the picture. bind fills the children from the
 * item's base info and extend data. onViewRecycled restores the placeholders, because bind only
 * ever writes non-empty fields.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.JuCardsSummary;

public class FullCutCardItemViewHolder extends BaseCardItemViewHolder {
    private JuImageView mPic;
    private TextView mTitle;
    private TextView mPrice;
    private TextView mSellPoint;
    private JuImageView mSoldOut;

    private static final int COLOR_TEXT=0xFF333333;//文字的灰色

    public FullCutCardItemViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The root's params must be RecyclerView.LayoutParams, or this cast throws.
        RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams) mRoot.getLayoutParams();
        layoutParams.width=(int)(105f*mHaploidSize);
        mRoot.setLayoutParams(layoutParams);

        initView();
    }

    private void initView(){

        // Children are placed by top margin inside the FrameLayout: picture at 0, title at 105
        // units + 3 dp, price at 105 units + 23 dp. With 2.88 px per unit and density 3 that gives
        // 0, 311 and 371 px.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams((int)(105*mHaploidSize),(int)(105*mHaploidSize));
        mPic=new JuImageView(mContext);
        mPic.setBackgroundResource(R.drawable.jhs_good_pic_default);
        mRoot.addView(mPic,params);

        mTitle=new TextView(mContext);
        mTitle.setTextColor(COLOR_TEXT);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setLines(1);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        FrameLayout.LayoutParams params1=new FrameLayout.LayoutParams((int)(105*mHaploidSize),FrameLayout.LayoutParams.WRAP_CONTENT);
        params1.topMargin=(int)(105*mHaploidSize+3*mDensity);
        mRoot.addView(mTitle,params1);

        mPrice=new TextView(mContext);
        mPrice.setTextColor(COLOR_TEXT);
        mPrice.setGravity(Gravity.CENTER);
        mPrice.setLines(1);
        mPrice.setEllipsize(TextUtils.TruncateAt.END);
        mPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        FrameLayout.LayoutParams params2=new FrameLayout.LayoutParams((int)(105*mHaploidSize),FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin=(int)(105*mHaploidSize+23*mDensity);
        mRoot.addView(mPrice,params2);

        mSellPoint =new TextView(mContext);
        mSellPoint.setBackgroundColor(COLOR_AVIL);
        mSellPoint.setTextColor(0xFFFFFFFF);
        mSellPoint.setGravity(Gravity.CENTER);
        mSellPoint.setLines(1);
        mSellPoint.setEllipsize(TextUtils.TruncateAt.END);
        mSellPoint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // A full-width 16 dp strip pinned to the bottom edge; bind recolours it from the item
        // status.
        FrameLayout.LayoutParams params3=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(int)(16*mDensity));
        params3.gravity= Gravity.BOTTOM;
        mRoot.addView(mSellPoint,params3);

        mSoldOut=new JuImageView(mContext);
        mSoldOut.setVisibility(View.GONE);
        mSoldOut.setImageResource(R.drawable.jhs_home_icon_soldout);
        // A 55-unit badge aligned right with a 71-unit top margin, so it covers the lower right of
        // the 105-unit picture and runs 21 units past it.
        FrameLayout.LayoutParams params4=new FrameLayout.LayoutParams((int)(55f*mHaploidSize), (int)(55f*mHaploidSize));
        params4.topMargin=(int) (71*mHaploidSize);
        params4.gravity=Gravity.RIGHT;
        mRoot.addView(mSoldOut,params4);
    }

    public void bind(JuCardsSummary.Item item){
        super.bind(item);

        if(mItem!=null){
            if(mItem.baseInfo!=null){
                JuCardsSummary.Item.BaseInfo baseInfo=mItem.baseInfo;
                if(!TextUtils.isEmpty(baseInfo.pictureUrl)){
                    mPic.setImageUrl(baseInfo.pictureUrl);
                }

                // The badge is only ever made visible here; hiding it again depends on
                // onViewRecycled. An empty status leaves the strip colour unchanged, which is red
                // after construction or recycling.
                if(!TextUtils.isEmpty(baseInfo.itemStatus)) {
                    if(baseInfo.itemStatus.equals("soldout")){
                        mSoldOut.setVisibility(View.VISIBLE);
                    }
                    // Any non-empty status other than "blank", including "soldout", gives the red
                    // strip.
                    mSellPoint.setBackgroundColor(baseInfo.itemStatus.equals("blank")?COLOR_BLANK:COLOR_AVIL);
                }

                if(!TextUtils.isEmpty(baseInfo.title)){
                    mTitle.setText(baseInfo.title);
                }

                if(!TextUtils.isEmpty(baseInfo.actPriceText)) {
                    mPrice.setText(baseInfo.actPriceText);
                }
            }
            if(mItem.extend!=null&&!TextUtils.isEmpty(mItem.extend.sellingPoint)){
                mSellPoint.setText(mItem.extend.sellingPoint);
            }
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if(mPic!=null){
            mPic.setImageUrl(null);
        }
        if(mTitle!=null){
            // Placeholder text stays until a later bind supplies a title; a first bind with an
            // empty title leaves the view blank instead, since the constructor sets no text.
            mTitle.setText("加载中");
        }
        if(mPrice!=null){
            mPrice.setText("加载中");
        }
        if(mSellPoint!=null){
            mSellPoint.setText("");
            mSellPoint.setBackgroundColor(COLOR_AVIL);
        }
        if(mSoldOut!=null){
            mSoldOut.setVisibility(View.GONE);
        }
    }
}
