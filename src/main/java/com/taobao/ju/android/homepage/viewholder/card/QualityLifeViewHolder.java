/*
 * Binds a home-page card made of a background picture, a title picture, a "look more" button and a
 * horizontal list of goods. The constructor sizes the card from screen width and density, then
 * wires a horizontal LinearLayoutManager to a CardGoodsListAdapter. bind hands the card's items to
 * that adapter and loads remote pictures over the bundled defaults. onViewRecycled puts those
 * defaults back so a reused holder does not show the previous card's images. onClick reports the
 * look-more tap and opens the card's url.
 */
package com.taobao.ju.android.homepage.viewholder.card;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

public class QualityLifeViewHolder extends  BaseViewHolder<JuCardsSummary> implements View.OnClickListener {
    /**
     * Pixels per design unit on a 375-unit-wide layout: a 1080 px wide screen gives 2.88, so 105
     * units become about 302 px.
     */
    private final float mHaploidSize;

    private final float mDensity;

    private RelativeLayout mRoot;

    private JuImageView mBgPic;

    private JuImageView mTitlePic;

    private RelativeLayout mLookMore;

    private JuImageView mLookMorePic;

    private RecyclerView mRecycler;

    private CardGoodsListAdapter mAdapter;

    private RecyclerView.LayoutManager mLayoutManager;

    public QualityLifeViewHolder(Context context, View itemView) {
        super(context, itemView);
        mHaploidSize=HardwareUtil.getScreenWidth(context)/375f;
        mDensity=HardwareUtil.getDensity(context);
        mRoot=(RelativeLayout)itemView.findViewById(R.id.jhs_home_qualitylife_root);
        mBgPic=(JuImageView) itemView.findViewById(R.id.jhs_home_qualitylife_bg);
        mTitlePic=(JuImageView) itemView.findViewById(R.id.jhs_home_qualitylife_title_pic);
        mLookMore=(RelativeLayout) itemView.findViewById(R.id.jhs_home_qualitylife_more);
        mLookMorePic=(JuImageView) itemView.findViewById(R.id.jhs_home_qualitylife_more_pic);
        mRecycler=(RecyclerView) itemView.findViewById(R.id.jhs_home_qualitylife_recyclerview);

        mTitlePic.setImageResource(R.drawable.jhs_home_card_qualitylife_title_pic);
        mLookMorePic.setImageResource(R.drawable.jhs_home_card_title_look_more_qualitylife);

        // Width spans all 375 units, the whole screen width, while height mixes fixed dp with
        // scaled units: with density 3 and 2.88 px per unit, 110*3 + 105*2.88 = 632.4, cut to 632
        // px.
        RecyclerView.LayoutParams layoutParams=new RecyclerView.LayoutParams((int)(375*mHaploidSize),(int)( (10+100)*mDensity+105f*mHaploidSize));
        layoutParams.bottomMargin=(int)(10*mDensity);
        mRoot.setLayoutParams(layoutParams);

        // The list gets 55 dp plus 105 units, the same width the card item holders in this package
        // give each goods cell; on the screen above that is 467 px.
        RelativeLayout.LayoutParams layoutParams2=(RelativeLayout.LayoutParams) mRecycler.getLayoutParams();
        layoutParams2.height=(int) (55*mDensity+105f*mHaploidSize);
        mRecycler.setLayoutParams(layoutParams2);
        
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
        mAdapter=new CardGoodsListAdapter(context);
        mRecycler.setAdapter(mAdapter);

        mLookMore.setOnClickListener(this);
    }

    @Override
    public void bind(JuCardsSummary juCardsSummary, int position) {
        if(juCardsSummary!=null){
            mItem=juCardsSummary;
            // The adapter receives new items only when it already reports a non-null list and that
            // list is a different object, so binding the same card again neither resets the data
            // nor moves the scroll.
            if(mAdapter!=null&&mAdapter.getData()!=null){
                if(mAdapter.getData()!=mItem.items){
                    mAdapter.setData(mItem.items);
                    if(mRecycler!=null){
                        // A reused holder keeps its old horizontal offset; jumping back to the
                        // first position shows the new list from its start.
                        mRecycler.scrollToPosition(0);
                    }
                }
            }

            if(mItem.baseInfo!=null){
                // Empty urls leave whatever the view already shows, which for the title and
                // look-more pictures is the bundled drawable after construction or recycling.
                if(!TextUtils.isEmpty(mItem.baseInfo.titlePicture)){
                    mTitlePic.setImageUrl(mItem.baseInfo.titlePicture);
                }
                if(!TextUtils.isEmpty(mItem.baseInfo.backgroundUrl)){
                    mBgPic.setImageUrl(mItem.baseInfo.backgroundUrl);
                }
            }
            if(mItem.extend!=null&&!TextUtils.isEmpty(mItem.extend.titleLookMorePic)){
                mLookMorePic.setImageUrl(mItem.extend.titleLookMorePic);
            }
        }

    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if(mBgPic!=null) {
            // The background has no bundled fallback, so it is only cleared; the other two
            // pictures get their local drawables back after the url is dropped.
            mBgPic.setImageUrl(null);
        }
        if(mTitlePic!=null){
            mTitlePic.setImageUrl(null);
            mTitlePic.setImageResource(R.drawable.jhs_home_card_qualitylife_title_pic);
        }
        if(mLookMorePic!=null){
            mLookMorePic.setImageUrl(null);
            mLookMorePic.setImageResource(R.drawable.jhs_home_card_title_look_more_qualitylife);
        }
    }

    @Override
    public void onClick(View v) {

        if(mItem!=null) {

            if(v==mLookMore){
                JParamBuilder jParamBuilder=mItem.getClickBuilder();
                // The tap is logged even when no url follows; when a click builder exists, its spm
                // is added to the url through SpmUtil.addSpm before navigating.
                JUT.click(mLookMore,jParamBuilder,false);
                if(mItem.baseInfo!=null&&!TextUtils.isEmpty(mItem.baseInfo.url)){
                    if(jParamBuilder!=null){
                        JuNav.from(mContext).toUri(SpmUtil.addSpm(mItem.baseInfo.url, jParamBuilder.getSpm()));
                    }else{
                        JuNav.from(mContext).toUri(mItem.baseInfo.url);
                    }
                }
            }
        }
    }

}
