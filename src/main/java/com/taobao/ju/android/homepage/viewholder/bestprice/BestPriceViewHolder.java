/*
 * Binds a card summary to a horizontal carousel of cards. The constructor sizes its views from a
 * 375-unit design width scaled to the screen, and each card's type is chosen from its cardType.
 * The holder listens to its own carousel for item changes. Each selection stores the page in a
 * static cache keyed by the summary's hashCode, so a later bind of an equal item restores that
 * page. A selection also moves the indicator, sends one scroll click event per newly reached page
 * and reloads the background. Resume, pause and destroy are passed on to the carousel.
 */
package com.taobao.ju.android.homepage.viewholder.bestprice;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;
import com.taobao.ju.android.homepage.HomepageResIds;
import com.taobao.ju.android.homepage.ViewTypes;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.widget.HRecycler;
import com.taobao.ju.android.homepage.widget.HRecyclerIndicator;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.track.builder.ClickBuilder;

public class BestPriceViewHolder extends BaseViewHolder<JuCardsSummary> implements ViewTypeSelector, HRecycler.OnItemChangeListener {
    /**
     * Shared by every instance of this holder. The key is item.hashCode() widened to long and the
     * value is the last selected page, so any two summaries with the same hash code share one
     * entry.
     */
    private static LongSparseArray<Integer> positionCache = new LongSparseArray<>();

    private final FrameLayout mRoot;
    private final JuImageView mBgImage;
    private final JuImageView mTitlePic;
    private final HRecycler mRecycler;
    private final HRecyclerIndicator mIndicator;

    /**
     * Pixels per design unit, found as screen width divided by 375. For example, a 1080 px screen
     * gives 2.88, so the 290-unit root height becomes 835 px.
     */
    private final float mHaploidSize;

    /**
     * Starts at -1 so that the first selection, page 0 included, is tracked. bind does not reset
     * it.
     */
    private int oldPosition = -1;

    /**
     * getViewType returns one of these three. All three use the same layout resource and differ
     * only in their second constructor argument.
     */
    public ViewType DiscountGroupCardViewType = new DiscountGroupViewType(this, 1, 2, HomepageResIds.layout.jhs_home_card_item_best_price);
    public ViewType GroupsCardViewType = new GroupsViewType(this, 2, 2, HomepageResIds.layout.jhs_home_card_item_best_price);
    public ViewType HalfPriceCardViewType = new HalfPriceViewType(this, 3, 2, HomepageResIds.layout.jhs_home_card_item_best_price);

    public BestPriceViewHolder(Context context, View view) {
        super(context, view);

        mHaploidSize = DisplayUtils.getScreenWidth(context) / 375.0f;

        mRoot = (FrameLayout) view.findViewById(HomepageResIds.id.jhs_home_bestprice_root);
        mBgImage = (JuImageView) view.findViewById(HomepageResIds.id.jhs_home_bestprice_bg);
        mTitlePic = (JuImageView) view.findViewById(HomepageResIds.id.jhs_home_bestprice_title_pic);
        mRecycler = (HRecycler) view.findViewById(HomepageResIds.id.jhs_home_bestprice_recycler);
        mIndicator = (HRecyclerIndicator) view.findViewById(HomepageResIds.id.jhs_home_bestprice_indicator);

        // The root spans the full scaled width, 375 units, and is 290 units tall. Its bottom
        // margin is a fixed 5 dp and is not scaled.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((int) (375.0f * mHaploidSize), (int) (290.0f * mHaploidSize));
        layoutParams.bottomMargin = DisplayUtils.dip2px(context, 5.0f);
        mRoot.setLayoutParams(layoutParams);

        mTitlePic.setBoxDimen(0, (int) (29.0f * mHaploidSize));

        // The carousel sits 40 units below the top, under the 29-unit-high title picture, and
        // takes 220 of the root's 290 units.
        FrameLayout.LayoutParams recyclerLayoutParams = new FrameLayout.LayoutParams((int) (375.0f * mHaploidSize), (int) (220.0f * mHaploidSize));
        recyclerLayoutParams.topMargin = (int) (40.0f * mHaploidSize);
        mRecycler.setLayoutParams(recyclerLayoutParams);

        // These must be registered before bind calls updateData, so that the carousel can resolve
        // card types and report selections back here.
        mRecycler.setViewTypeSelector(this);
        mRecycler.addOnItemChangeListener(this);

        FrameLayout.LayoutParams indicatorLayoutParams = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
        indicatorLayoutParams.bottomMargin = (int) (15.0f * mHaploidSize);
        mIndicator.setLayoutParams(indicatorLayoutParams);
    }

    @Override
    public void bind(JuCardsSummary item, int position) {
        // Falls back to page 0 when the cache holds no entry for this item.
        int tPos = positionCache.get(item.hashCode()) != null ? positionCache.get(item.hashCode()) : 0;

        if (item.baseInfo != null && !TextUtils.isEmpty(item.baseInfo.titlePicture)) {
            mTitlePic.setImageUrl(item.baseInfo.titlePicture);
        }

        // item.cards may be null. The count below treats null as zero cards.
        mRecycler.updateData(item.cards, mItemInfo.inListPosition, 0.92f);

        mRecycler.updatePosition(tPos);

        int count = item.cards != null ? item.cards.size() : 0;
        mIndicator.setCount(count);
        mIndicator.onItemSelected(tPos);
        // The indicator is shown only when there are at least two cards.
        mIndicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);

        // updateBg ignores the position. The background comes from the bound summary's baseInfo.
        updateBg(tPos);
    }

    @Override
    public ViewType getViewType(Object item) {
        // cardType "1" maps to the discount-group type, "2" or "10" to the groups type, and "3" to
        // the half-price type. A non-Card object, a missing baseInfo or any other cardType gives
        // ViewTypes.UNKNOW.
        if (item instanceof JuCardsSummary.Card) {
            JuCardsSummary.Card card = (JuCardsSummary.Card) item;
            JuCardsSummary.Card.BaseInfo base = card.baseInfo;
            if (base != null) {
                if ("1".equals(base.cardType)) {
                    return DiscountGroupCardViewType;
                } else if ("2".equals(base.cardType) || "10".equals(base.cardType)) {
                    return GroupsCardViewType;
                } else if ("3".equals(base.cardType)) {
                    return HalfPriceCardViewType;
                }
            }
        }
        return ViewTypes.UNKNOW;
    }

    @Override
    public void onItemSelected(int position) {
        if (mItem != null) {
            // The cache is written on every callback, even when the page has not changed.
            positionCache.put(mItem.hashCode(), position);
        }
        // The tracking event fires only when the page differs from the last one tracked. The
        // indicator and background below are updated either way.
        if (position != oldPosition) {
            oldPosition = position;

            // Takes the "pos" value from the selected card's click builder. It is "" when there is
            // no item, cards is null, the position is not below the list size, or the card or its
            // builder is null.
            String pos = mItem != null && mItem.cards != null && mItem.cards.size() > position ? (mItem.cards.get(position) != null && mItem.cards.get(position).getClickBuilder() != null ? mItem.cards.get(position).getClickBuilder().getParamValue("pos") : "") : "";
            UserTrack.click(mRecycler, ClickBuilder.make("JRT_CARD_SCROLL").add(ParamType.PARAM_ITEM_TYPE.name, "13").add(ParamType.PARAM_POS.name, pos), false);
        }
        mIndicator.onItemSelected(position);
        updateBg(position);
    }

    @Override
    public void onItemScrolled(int position, float percent, int pixelOffset) {
        // Partial scroll progress goes only to the indicator. Page state changes only in
        // onItemSelected.
        mIndicator.onItemScrolled(position, percent, pixelOffset);
    }

    @Override
    public void onResume(){
        super.onResume();
        if (mRecycler != null) {
            mRecycler.onResume();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        if (mRecycler != null) {
            mRecycler.onPause();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if (mRecycler != null) {
            mRecycler.onDestroy();
        }
    }

    /**
     * Uses the summary's backgroundUrl when one is set, and otherwise a bundled asset image.
     */
    private void updateBg(int position) {
        String url;
        if (mItem != null && mItem.baseInfo != null && !TextUtils.isEmpty(mItem.baseInfo.backgroundUrl)) {
            url = mItem.baseInfo.backgroundUrl;
        } else {
            url = "asset://juhome/jhs_home_card_bestprice_group_bg.png";
        }
        com.taobao.phenix.intf.Phenix.instance().load(url).into(mBgImage);
    }

}
