/*
 * Builds a goods cell in code with a square picture, a brand logo centred below it, a single price
 * line and a hidden sold-out badge. All of them are children of the base FrameLayout root, which
 * is sized 105 design units wide. bind loads the pictures, shows the badge for sold-out items and
 * builds a styled price string. In that string the current price takes a status colour, and the
 * original price is either struck through or replaced by a limited tag. onViewRecycled clears the
 * pictures, restores the placeholder price and hides the badge.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.sdk.utils.PriceFormaterUtil;

public class GoodLogoCardItemViewHolder extends BaseCardItemViewHolder {

    private JuImageView mPic;
    private TextView mPrice;
    private JuImageView mSoldOut;
    private JuImageView mLogo;

    public GoodLogoCardItemViewHolder(Context context, View itemView) {
        super(context, itemView);
        RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams) mRoot.getLayoutParams();
        layoutParams.width=(int)(105f*mHaploidSize);
        mRoot.setLayoutParams(layoutParams);
        initView();
    }

    private void initView(){

        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams((int)(105*mHaploidSize),(int)(105*mHaploidSize));
        mPic=new JuImageView(mContext);
        mPic.setBackgroundResource(R.drawable.jhs_good_pic_default);
        mRoot.addView(mPic,params);

        mLogo=new JuImageView(mContext);
        // The logo is a fixed 50×25 dp, centred horizontally 2 units below the picture; the price
        // line starts 28 dp under the picture, leaving room for the logo between them.
        FrameLayout.LayoutParams params1=new FrameLayout.LayoutParams((int)(50*mDensity),(int)(25*mDensity));
        params1.topMargin=(int)(107*mHaploidSize);
        params1.gravity= Gravity.CENTER_HORIZONTAL;
        mRoot.addView(mLogo,params1);

        mPrice=new TextView(mContext);
        mPrice.setGravity(Gravity.CENTER);
        mPrice.setTextColor(0xFF9B9B9B);
        mPrice.setLines(1);
        mPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        FrameLayout.LayoutParams params2=new FrameLayout.LayoutParams((int)(105f*mHaploidSize),(int)(20*mDensity));
        params2.topMargin=(int)(105*mHaploidSize+28f*mDensity);
        mRoot.addView(mPrice,params2);

        mSoldOut=new JuImageView(mContext);
        mSoldOut.setVisibility(View.GONE);
        mSoldOut.setImageResource(R.drawable.jhs_home_icon_soldout);
        FrameLayout.LayoutParams params4=new FrameLayout.LayoutParams((int)(55f*mHaploidSize), (int)(55f*mHaploidSize));
        params4.topMargin=(int) (70*mHaploidSize);
        params4.gravity= Gravity.RIGHT;
        mRoot.addView(mSoldOut,params4);

    }


    public void bind(JuCardsSummary.Item item){
        super.bind(item);
        if(mItem!=null){
            String strPrice="";
            String strOrigPrice="";
            // Holds the price colour; despite its name, it becomes COLOR_BLANK when the status is
            // "blank".
            int COLOR_RED=COLOR_AVIL;//红色文字
            if(mItem.baseInfo!=null){
                JuCardsSummary.Item.BaseInfo baseInfo=mItem.baseInfo;
                if(!TextUtils.isEmpty(baseInfo.pictureUrl)) {
                    mPic.setImageUrl(baseInfo.pictureUrl);
                }
                if(!TextUtils.isEmpty(baseInfo.itemStatus)) {
                    if(baseInfo.itemStatus.equals("soldout")){
                        mSoldOut.setVisibility(View.VISIBLE);
                    }
                    COLOR_RED=baseInfo.itemStatus.equals("blank")?COLOR_BLANK:COLOR_AVIL;
                }
                // Missing texts are formatted as empty strings. A missing baseInfo leaves both
                // prices empty, so they count as equal and only the limited tag shows.
                strPrice="¥"+PriceFormaterUtil.formatPrice(TextUtils.isEmpty(baseInfo.actPriceText)? "" : baseInfo.actPriceText);
                strOrigPrice="¥"+PriceFormaterUtil.formatPrice(TextUtils.isEmpty(baseInfo.originPriceText)? "" : baseInfo.originPriceText);
            }

            if(mItem.extend!=null&&!TextUtils.isEmpty(mItem.extend.brandLogo)){
                mLogo.setImageUrl(mItem.extend.brandLogo);
            }

            // Equal prices show the current price, two spaces and the limited tag; different ones
            // show both prices with the original struck through. If formatting gave "59" and "99",
            // the text is "¥59  ¥99": red covers [0,3) and the strike covers [5,8), the offset 2
            // skipping the spaces.
            if(TextUtils.equals(strPrice, strOrigPrice)){
                Spannable builder=new SpannableString(strPrice+"  限量");
                builder.setSpan(new ForegroundColorSpan(COLOR_RED),0,strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mPrice.setText(builder);
            }else {
                Spannable builder=new SpannableString(strPrice+"  "+strOrigPrice);
                builder.setSpan(new ForegroundColorSpan(COLOR_RED),0,strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StrikethroughSpan(), strPrice.length()+2, strPrice.length()+2+strOrigPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mPrice.setText(builder);
            }
            // The two-space gap is not counted, and the original price counts even when the
            // limited tag replaces it; "¥1299.00" plus "¥1599.00" is 16 characters, so 10 dp. The
            // else branch restores 12 dp on a reused holder that was shrunk before.
            if((strPrice+strOrigPrice).length()>12){
                mPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }else {
                mPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if(mPic!=null){
            mPic.setImageUrl(null);
        }
        if(mLogo!=null){
            mLogo.setImageUrl(null);
        }
        if(mPrice!=null){
            // Only the text is reset here; bind rewrites both the text and its size every time.
            mPrice.setText("加载中");
        }
        if(mSoldOut!=null){
            mSoldOut.setVisibility(View.GONE);
        }
    }

}
