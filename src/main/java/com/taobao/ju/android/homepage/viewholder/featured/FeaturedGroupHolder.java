/*
 * Hosts a horizontally paging carousel of featured cards inside a frame sized from a 375-unit
 * design width, with a background image, a title image and a page indicator. bind pushes the card
 * list into the HRecycler and restores the last page seen for that summary from a static cache. It
 * also resets the indicator, title and background. HRecycler reports page changes to
 * onItemSelected and onItemScrolled, which save the page, log one scroll event per new page, move
 * the indicator and pass the selection on to the current child holder. getViewType picks a child
 * layout from each card's cardType. onScrollStateChanged starts the current child's special
 * animation when scrolling stops and cancels it while scrolling.
 */
package com.taobao.ju.android.homepage.viewholder.featured;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;
import com.taobao.ju.android.homepage.HomepageResIds;
import com.taobao.ju.android.homepage.ViewTypes;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.widget.HRecycler;
import com.taobao.ju.android.homepage.widget.HRecyclerIndicator;
import com.taobao.ju.android.sdk.utils.DisplayUtils;
import com.taobao.ju.track.builder.ClickBuilder;
import com.taobao.phenix.intf.Phenix;

public class FeaturedGroupHolder extends BaseViewHolder<JuCardsSummary> implements ViewTypeSelector,HRecycler.OnItemChangeListener {
    private final FrameLayout mRoot;
    private final com.taobao.ju.android.common.widget.JuImageView mBgImage;
    private final com.taobao.ju.android.common.widget.JuImageView mTitleImage;
    private final HRecycler mRecycler;
    private final HRecyclerIndicator mIndicator;
    /**
     * Pixels per design unit: screen width / 375, e.g. 1080 px gives 2.88.
     */
    private final float mHaploidSize;

    /**
     * Last page logged; starting at -1 makes the first selection log a scroll event.
     */
    private int oldPosition = -1;

    /**
     * Static, so the saved page outlives this holder and any rebind of the same summary. Keyed by
     * the summary's hashCode.
     */
    private static LongSparseArray<Integer> positionCache = new LongSparseArray<>();

    /**
     * Both types inflate the same item layout; getViewType chooses between them.
     */
    public ViewType GlobalSelectionViewType = new GlobalSelectionViewTypeImpl(this, 1, 2,
            HomepageResIds.LayoutResources.jhs_home_recycler_item_card_featrued_item);
    public ViewType CountryOnNewViewType = new CountryOnNewViewTypeImpl(this, 2, 2,
            HomepageResIds.LayoutResources.jhs_home_recycler_item_card_featrued_item);

    public FeaturedGroupHolder(Context context, View view) {
        super(context, view);
        mHaploidSize = DisplayUtils.getScreenWidth(context) / 375f;
        mRoot = (FrameLayout) view.findViewById(HomepageResIds.IdResources.jhs_home_featured_root);
        mBgImage = (com.taobao.ju.android.common.widget.JuImageView) view.findViewById(HomepageResIds.IdResources.jhs_home_featured_bg);
        mTitleImage = (com.taobao.ju.android.common.widget.JuImageView) view.findViewById(HomepageResIds.IdResources.jhs_home_featured_title);
        mRecycler = (HRecycler) view.findViewById(HomepageResIds.IdResources.jhs_home_featured_recycler);
        mIndicator = (HRecyclerIndicator) view.findViewById(HomepageResIds.IdResources.jhs_home_featured_indicator);

        /*根布局容器*/
        RecyclerView.LayoutParams layoutParams_bg = new RecyclerView.LayoutParams((int) (375 * mHaploidSize),(int) (240 * mHaploidSize));//宽高设计尺寸乘以比例
        // This margin is in dp, not scaled by mHaploidSize like the other sizes.
        layoutParams_bg.bottomMargin = DisplayUtils.dip2px(context, 5);

        mRoot.setLayoutParams(layoutParams_bg);

        /*背景图*/
        FrameLayout.LayoutParams layoutParams_bg_image = new FrameLayout.LayoutParams((int) (375 * mHaploidSize),(int) (240 * mHaploidSize));//宽高设计尺寸乘以比例
        layoutParams_bg_image.gravity = Gravity.START;
        mBgImage.setLayoutParams(layoutParams_bg_image);
        mBgImage.setBackgroundColor(Color.WHITE);

        /*标题*/
        FrameLayout.LayoutParams layoutParams_title_image = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,(int) (28 * mHaploidSize));//宽高设计尺寸乘以比例
        layoutParams_title_image.topMargin = (int) (4 * mHaploidSize);
        layoutParams_title_image.gravity = Gravity.CENTER_HORIZONTAL;//不适配
        mTitleImage.setBoxDimen(0,(int) (28 * mHaploidSize));
        mTitleImage.setLayoutParams(layoutParams_title_image);

        /*横轮播*/
        FrameLayout.LayoutParams layoutParams_recycler = new FrameLayout.LayoutParams((int) (375 * mHaploidSize),(int) (187 * mHaploidSize));//宽高设计尺寸乘以比例
        layoutParams_recycler.topMargin = (int) (36 * mHaploidSize);
        layoutParams_recycler.gravity = Gravity.START;
        mRecycler.setLayoutParams(layoutParams_recycler);
        // This holder chooses child view types and receives page-change callbacks.
        mRecycler.setViewTypeSelector(this);
        mRecycler.addOnItemChangeListener(this);

        /*指示器*/
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
        layoutParams.bottomMargin = (int) (15 * mHaploidSize);
        mIndicator.setLayoutParams(layoutParams);
    }


    @Override
    public void bind(JuCardsSummary object, int position) {
        Integer cacheObj = positionCache.get(object.hashCode());
        // With no saved entry, the carousel opens on the first page.
        int cachePosition = cacheObj == null ? 0 : cacheObj;
        mRecycler.updateData(object.cards, mItemInfo.inListPosition, 0.9253333F);
        // Set after updateData so the restored page applies to the new list.
        mRecycler.updatePosition(cachePosition);
        int count = object.cards != null ? object.cards.size() : 0;
        mIndicator.setCount(count);
        mIndicator.onItemSelected(cachePosition);
        // Hidden for zero or one card, since there is nothing to page between.
        mIndicator.setVisibility(count <= 1 ? View.GONE : View.VISIBLE);
        updateTitleImage();
        updateBg(cachePosition);
    }

    @Override
    public void onItemSelected(int position) {
        if (mItem != null) {
            // Saves the page so a later bind of the same summary reopens on it.
            positionCache.put(mItem.hashCode(), position);
        }
        if (position != oldPosition) {
            oldPosition = position;
            // Takes the "pos" value from the selected card's click builder. It falls back to "" if
            // the item, the list, the card or the builder is missing, or the position is past the
            // end.
            String positionArg =
                    (mItem != null && mItem.cards != null && mItem.cards.size() > position && mItem.cards.get(position) != null && mItem.cards.get(position).getClickBuilder() != null) ?
                            mItem.cards.get(position).getClickBuilder().getParamValue("pos") : "";

            // Only fires when the page differs from oldPosition, so repeated callbacks for the
            // same page log once.
            UserTrack.click(mRecycler, ClickBuilder.make("JRT_CARD_SCROLL").add(ParamType.PARAM_ITEM_TYPE.name, "14").add(ParamType.PARAM_POS.name, positionArg), false);//滑动埋点
        }
        mIndicator.onItemSelected(position);
        updateBg(position);
        //通知当前item
        if(mRecycler != null) {
            // Only children that implement OnItemChangeListener hear about the selection.
            BaseViewHolder holder = mRecycler.getCurrentViewHolder();
            if (holder != null && holder instanceof HRecycler.OnItemChangeListener) {
                ((HRecycler.OnItemChangeListener) holder).onItemSelected(mRecycler.getCurrentItem());
            }
        }
    }

    @Override
    public void onItemScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicator.onItemScrolled(position, positionOffset, positionOffsetPixels);
    }

    private void updateTitleImage() {
        if (mItem != null && mItem.baseInfo != null) {
            String title = mItem.baseInfo.titlePicture;
            mTitleImage.setImageUrl(title);
        }
    }

    private void updateBg(int position) {
        String bgUrl;
        // Uses the summary's backgroundUrl when non-empty, otherwise a bundled asset image.
        if (mItem != null && mItem.baseInfo != null && !TextUtils.isEmpty(mItem.baseInfo.backgroundUrl)) {
            bgUrl = mItem.baseInfo.backgroundUrl;
        } else {
            bgUrl = "asset://juhome/jhs_home_card_featured_group_bg.png";
        }
        Phenix.instance().load(bgUrl).into(mBgImage);
    }

    @Override
    public ViewType getViewType(Object object) {
        if (object instanceof JuCardsSummary.Card) {
            JuCardsSummary.Card card = (JuCardsSummary.Card) object;
            if (card.baseInfo != null) {
                // cardType "11" maps to the global selection layout and "12" to the country-on-new
                // layout. Anything else, including a card without baseInfo, yields
                // ViewTypes.UNKNOW.
                if ("11".equals(card.baseInfo.cardType)) {//全球精选
                    return GlobalSelectionViewType;
                } else if ("12".equals(card.baseInfo.cardType)) {
                    return CountryOnNewViewType;
                }
            }
        }
        return ViewTypes.UNKNOW;
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        // Ignored once this holder is recycled.
        if (!isRecycled() && mRecycler != null) {
            // Once the carousel is idle, the visible child may start its progress animation; while
            // dragging or settling, its pending start is removed.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                BaseViewHolder holder = mRecycler.getCurrentViewHolder();
                if (holder != null && holder instanceof BaseFeaturedItemViewHolder) {
                    ((BaseFeaturedItemViewHolder) holder).doSpecialAnimation(false, false);
                }
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                BaseViewHolder holder = mRecycler.getCurrentViewHolder();
                if (holder != null && holder instanceof BaseFeaturedItemViewHolder) {
                    ((BaseFeaturedItemViewHolder) holder).removeSpecialAnimaRunnable();
                }
            }
        }
    }
}
