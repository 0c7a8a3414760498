/*
 * Binds a JuCardsSummary to a home-page card made of a background image, a title image, a
 * look-more button and a horizontally scrolling list of goods cards. The constructor sizes the
 * root and the inner list from the screen width and density and attaches a CardGoodsListAdapter.
 * bind hands the summary's items to that adapter and loads the remote images, with bundled
 * drawables as the fallback. onViewRecycled puts those drawables back, and a look-more click
 * records tracking and then navigates. Lifecycle calls are passed to the adapter, which passes
 * them to every item holder it has bound.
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

/** 
 * 超值精选
 */
public class BestPriceViewHolder extends BaseViewHolder<JuCardsSummary> implements View.OnClickListener {

    private RelativeLayout mRoot;
    private JuImageView mBgPic;
    private JuImageView mTitlePic;
    private RelativeLayout mLookMore;
    private JuImageView mLookMorePic;
    private RecyclerView mRecycler;
    private RecyclerView.LayoutManager mLayoutManager;
    private CardGoodsListAdapter mAdapter;

    /**
     * Screen width divided by 375, so 375 of these units span the whole screen width; it sizes the
     * parts of the card that grow with the screen.
     */
    private final float mHaploidSize;//屏幕适配单位，逻辑中的1dp
    /**
     * Sizes the parts of the card that stay fixed in dp whatever the screen width.
     */
    private final float mDensity;//每寸多少像素点

    public BestPriceViewHolder(Context context, View itemView) {
        super(context, itemView);

        mHaploidSize = HardwareUtil.getScreenWidth(context) / 375f;
        mDensity = HardwareUtil.getDensity(context);

        //屏幕适配
        mRoot = (RelativeLayout) itemView.findViewById(R.id.jhs_home_bestprice_root);
        mBgPic = (JuImageView) itemView.findViewById(R.id.jhs_home_bestprice_bg);
        mTitlePic = (JuImageView) itemView.findViewById(R.id.jhs_home_bestprice_title_pic);
        mLookMore = (RelativeLayout) itemView.findViewById(R.id.jhs_home_bestprice_more);
        mLookMorePic = (JuImageView) itemView.findViewById(R.id.jhs_home_bestprice_more_pic);
        mRecycler = (RecyclerView) itemView.findViewById(R.id.jhs_home_bestprice_recyclerview);

        mTitlePic.setImageResource(R.drawable.jhs_home_card_bestprice_title_pic);
        mLookMorePic.setImageResource(R.drawable.jhs_home_card_title_look_more);

        // Full screen width, and a height of a fixed 125 dp plus 105 width units. Example: width
        // 1080 px and density 3 give a unit of 2.88, a width of (int)(2.88*375)=1080 and a height
        // of (int)(375+302.4)=677 px.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (mHaploidSize * 375),
                (int) (125 * mDensity + 105 * mHaploidSize));
        // These params replace whatever the inflated layout gave the root; 10 dp is 30 px at
        // density 3.
        params.bottomMargin = (int) (10 * mDensity);
        mRoot.setLayoutParams(params);

        // The list takes the same 105 width units but 60 dp less fixed height, e.g.
        // (int)(195+302.4)=497 px. The cast relies on the list's parent in the layout being a
        // RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRecycler.getLayoutParams();
        lp.height = (int) (65 * mDensity + 105 * mHaploidSize);
        mRecycler.setLayoutParams(lp);

        // Horizontal and not reversed, so cards run left to right and scroll sideways.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
        mAdapter = new CardGoodsListAdapter(context);
        mRecycler.setAdapter(mAdapter);

        // Only the look-more view gets this listener, so onClick only needs to check for it.
        mLookMore.setOnClickListener(this);
    }

    @Override
    public void bind(JuCardsSummary juCardsSummary, int position) {
        // A null summary leaves the card showing what it had before.
        if (juCardsSummary != null) {
            mItem = juCardsSummary;

            if (mAdapter != null) {
                // Reference check: the adapter keeps the exact list passed to setData, so binding
                // the same summary again skips the reload and keeps the scroll position and
                // animation flag. The first bind always swaps, because the adapter starts with its
                // own empty list.
                if (mAdapter.getData() != null && mAdapter.getData() != mItem.items) {
                    mAdapter.setData(mItem.items);

                    if (mRecycler != null) {
                        // A new list starts at its first card rather than at the old list's
                        // offset.
                        mRecycler.scrollToPosition(0);
                    }
                }
            }

            if (mItem.baseInfo != null) {
                // An empty URL keeps the current image, which after recycling is the bundled
                // drawable.
                if (!TextUtils.isEmpty(mItem.baseInfo.titlePicture)) {
                    mTitlePic.setImageUrl(mItem.baseInfo.titlePicture);
                }

                if (!TextUtils.isEmpty(mItem.baseInfo.backgroundUrl)) {
                    mBgPic.setImageUrl(mItem.baseInfo.backgroundUrl);
                }
            }

            if (mItem.extend != null && !TextUtils.isEmpty(mItem.extend.titleLookMorePic)) {
                mLookMorePic.setImageUrl(mItem.extend.titleLookMorePic);
            }
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

        // The background has no bundled fallback, so it is only cleared.
        if (mBgPic != null) {
            mBgPic.setImageUrl(null);
        }
        if (mTitlePic != null) {
            mTitlePic.setImageUrl(null);
            // Restores the same drawable the constructor set, so a reused holder does not show the
            // last card's title.
            mTitlePic.setImageResource(R.drawable.jhs_home_card_bestprice_title_pic);
        }
        if (mLookMorePic != null) {
            mLookMorePic.setImageUrl(null);
            mLookMorePic.setImageResource(R.drawable.jhs_home_card_title_look_more);
        }
    }

    @Override
    public void onClick(View v) {
        // Before the first bind there is nothing to track or open.
        if (mItem == null) {
            return;
        }

        if (v == mLookMore) {
            JParamBuilder clickBuilder = mItem.getClickBuilder();
            // Tracking is recorded on every look-more click, even when no URL follows.
            JUT.click(mLookMore, clickBuilder, false);
            if (mItem.baseInfo != null && !TextUtils.isEmpty(mItem.baseInfo.url)) {
                if (clickBuilder != null) {
                    // When a click builder exists, its spm value is added to the URL before
                    // navigating.
                    JuNav.from(mContext).toUri(SpmUtil.addSpm(mItem.baseInfo.url, clickBuilder.getSpm()));
                } else {
                    JuNav.from(mContext).toUri(mItem.baseInfo.url);
                }
            }
        }
    }

    /**
     * Runs the base class first, then reaches every bound item card through the adapter.
     */
    public void onResume(){
        super.onResume();
        if(mAdapter != null){
            mAdapter.onResume();
        }
    }

    public void onPause(){
        super.onPause();
        if(mAdapter != null){
            mAdapter.onPause();
        }
    }

    public void onDestroy(){
        super.onDestroy();
        if(mAdapter != null){
            mAdapter.onDestroy();
        }
    }
}
