/*
 * Binds a JuCardsSummary to a home-page card of hot single goods: background, title image,
 * look-more button and a horizontally scrolling list of goods cards from CardGoodsListAdapter.
 * Sizing, binding, the image reset on recycle and the look-more click take the same steps as
 * BestPriceViewHolder, with other heights and drawables. A scroll listener also waits for the list
 * to come to rest, reads the first and last visible positions and asks
 * SingleGoodCardItemViewHolder cards at chosen positions to animate. lastDoAnima remembers the
 * last position whose animation started, so the same card is not animated again at the next stop.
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
import com.taobao.ju.android.homepage.viewholder.card.carditem.BaseCardItemViewHolder;
import com.taobao.ju.android.homepage.viewholder.card.carditem.SingleGoodCardItemViewHolder;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

/** 
 * 热销单品
 */
public class HotViewHolder extends BaseViewHolder<JuCardsSummary> implements View.OnClickListener {

    private RelativeLayout mRoot;
    private JuImageView mBgPic;
    private JuImageView mTitlePic;
    private RelativeLayout mLookMore;
    private JuImageView mLookMorePic;
    private RecyclerView mRecycler;
    /**
     * Public and typed as LinearLayoutManager because the scroll listener needs its
     * visible-position lookups.
     */
    public LinearLayoutManager mLayoutManager;
    private CardGoodsListAdapter mAdapter;

    private final float mHaploidSize;//屏幕适配单位，逻辑中的1dp
    private final float mDensity;//每寸多少像素点

    /**
     * Starts at 0, so position 0 cannot be animated by scrolling until some other position has
     * animated first.
     */
    public int lastDoAnima = 0; //记录最近一次做了抖动动画的position


    public HotViewHolder(Context context, View itemView) {
        super(context, itemView);

        // Screen width divided by 375; 375 units span the full width, as in the root width below.
        mHaploidSize = HardwareUtil.getScreenWidth(context) / 375f;
        mDensity = HardwareUtil.getDensity(context);

        //屏幕适配
        mRoot = (RelativeLayout) itemView.findViewById(R.id.jhs_home_hot_root);
        mBgPic = (JuImageView) itemView.findViewById(R.id.jhs_home_hot_bg);
        mTitlePic = (JuImageView) itemView.findViewById(R.id.jhs_home_hot_title_pic);
        mLookMore = (RelativeLayout) itemView.findViewById(R.id.jhs_home_hot_more);
        mLookMorePic = (JuImageView) itemView.findViewById(R.id.jhs_home_hot_more_pic);
        mRecycler = (RecyclerView) itemView.findViewById(R.id.jhs_home_hot_recyclerview);

        mTitlePic.setImageResource(R.drawable.jhs_home_card_hot_title_pic);
        mLookMorePic.setImageResource(R.drawable.jhs_home_card_title_look_more);

        // Full width, and a height of a fixed 70 dp plus 130 width units: at width 1080 px and
        // density 3, (int)(210+374.4)=584 px, with a bottom margin of 30 px.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (mHaploidSize * 375),
                (int) (70 * mDensity + 130 * mHaploidSize));
        params.bottomMargin = (int) (10 * mDensity);
        mRoot.setLayoutParams(params);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRecycler.getLayoutParams();
        // 55 dp less fixed height than the root, same width part: (int)(45+374.4)=419 px in that
        // example. The cast relies on a RelativeLayout parent.
        lp.height = (int) (15 * mDensity + 130 * mHaploidSize);
        mRecycler.setLayoutParams(lp);

        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
        mAdapter = new CardGoodsListAdapter(context);
        mRecycler.setAdapter(mAdapter);

        initAction();
    }

    private void initAction() {
        mLookMore.setOnClickListener(this);
        // Only the idle state matters here; onScrolled adds nothing to the default.
        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when scrolling stops avoids starting animations while cards are
                // still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLayoutManager != null) {
                        int first = mLayoutManager.findFirstVisibleItemPosition();
                        int last = mLayoutManager.findLastVisibleItemPosition();

                        // The layout manager reports -1 when nothing is visible.
                        if (first < 0 || last < 0) {
                            return; //首末有无效值, 不再继续执行
                        }

                        //当同屏展现两个，即左右边缘各露出一个营销图
                        if ((last - first) == 1 ) {
                            BaseCardItemViewHolder holderFirst = findHolderByPosition(first);
                            if (holderFirst != null && holderFirst instanceof SingleGoodCardItemViewHolder) {
                                // lastDoAnima moves only when doAnimation reports that it started.
                                if(lastDoAnima != first && ((SingleGoodCardItemViewHolder) holderFirst).doAnimation()){
                                    lastDoAnima = first;
                                }
                            }
                            BaseCardItemViewHolder holderLast = findHolderByPosition(last);
                            if (holderLast != null && holderLast instanceof SingleGoodCardItemViewHolder) {

                                if(lastDoAnima != last && ((SingleGoodCardItemViewHolder) holderLast).doAnimation()){
                                    lastDoAnima = last;
                                }
                            }
                        } else if ((last - first) == 2) { //当同屏展现三个，且最左右边缘两个营销图同时露出来
                            BaseCardItemViewHolder holder = findHolderByPosition(first + 1);
                            if (holder != null && holder instanceof SingleGoodCardItemViewHolder) {
                                if(lastDoAnima != (first + 1) && ((SingleGoodCardItemViewHolder) holder).doAnimation()){
                                    lastDoAnima = first + 1;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public BaseCardItemViewHolder findHolderByPosition(int position) {
        BaseCardItemViewHolder result = null;
        // Null when the position has no laid-out view, e.g. it has scrolled off screen.
        View view = mLayoutManager.findViewByPosition(position);
        if (view != null) {
            // The cast holds because this list's adapter only creates BaseCardItemViewHolder
            // types.
            result = (BaseCardItemViewHolder) mRecycler.findContainingViewHolder(view);
        }
        return result;
    }

    @Override
    public void bind(JuCardsSummary juCardsSummary, int position) {
        if (juCardsSummary != null) {
            mItem = juCardsSummary;

            if (mAdapter != null) {
                // Same reference check as the other card holders: binding the same summary again
                // keeps the scroll position and the adapter's animation flag.
                if (mAdapter.getData() != null && mAdapter.getData() != mItem.items) {
                    mAdapter.setData(mItem.items);

                    if (mRecycler != null) {
                        // A new list starts from its first card. lastDoAnima is left as it was, so
                        // a card at that position in the new list is not animated by scrolling
                        // until another position animates first.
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

        // The background has no fallback drawable and is only cleared.
        if (mBgPic != null) {
            mBgPic.setImageUrl(null);
        }
        if (mTitlePic != null) {
            mTitlePic.setImageUrl(null);
            // Puts back the drawable set in the constructor so a reused card shows no stale title.
            mTitlePic.setImageResource(R.drawable.jhs_home_card_hot_title_pic);
        }
        if (mLookMorePic != null) {
            mLookMorePic.setImageUrl(null);
            mLookMorePic.setImageResource(R.drawable.jhs_home_card_title_look_more);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first bind are ignored.
        if (mItem == null) {
            return;
        }

        if (v == mLookMore) {
            JParamBuilder clickBuilder = mItem.getClickBuilder();
            // Tracking happens on every look-more click, even when the URL is empty.
            JUT.click(mLookMore, clickBuilder, false);
            if (mItem.baseInfo != null && !TextUtils.isEmpty(mItem.baseInfo.url)) {
                if (clickBuilder != null) {
                    // The spm value from the click builder is added to the URL when a builder
                    // exists.
                    JuNav.from(mContext).toUri(SpmUtil.addSpm(mItem.baseInfo.url, clickBuilder.getSpm()));
                } else {
                    JuNav.from(mContext).toUri(mItem.baseInfo.url);
                }
            }
        }
    }
}
