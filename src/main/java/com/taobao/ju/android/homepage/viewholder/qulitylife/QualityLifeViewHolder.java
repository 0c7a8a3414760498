/*
 * Binds a horizontally paged set of cards with a page indicator, a title picture and a background
 * image that follows the selected page. The constructor sizes the views against a 375-unit-wide
 * design scaled to the screen width. bind restores the last page for the summary from the static
 * positionCache, feeds the cards to the HRecycler, and syncs the indicator and both images.
 * onItemSelected, called back by the HRecycler, stores the page, tracks a scroll event when the
 * page changes, and updates the indicator and background. getViewType sends card types 8, 13 and
 * 14 to one cell type and marks every other item unknown.
 */
package com.taobao.ju.android.homepage.viewholder.qulitylife;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.taobao.ju.android.homepage.widget.MultiImage;
import com.taobao.ju.android.sdk.utils.DisplayUtils;
import com.taobao.ju.track.builder.ClickBuilder;

/**
 * 品质生活
 */
public class QualityLifeViewHolder extends BaseViewHolder<JuCardsSummary> implements ViewTypeSelector, HRecycler.OnItemChangeListener {

    private final FrameLayout mRoot;
    private final MultiImage mBgImage;
    private final JuImageView mTitleImage;
    private final HRecycler mRecycler;
    private final HRecyclerIndicator mIndicator;
    private final float mHaploidSize;

    private int oldPosition = -1;
    /**
     * Static, so pages are remembered across holders and recycling; keys are the summary's
     * hashCode widened to long.
     */
    private static LongSparseArray<Integer> positionCache = new LongSparseArray<>();

    public QualityLifeViewHolder(Context context, View root) {
        super(context, root);

        // On a 750 px wide screen this is 2.0, giving a 750 by 540 px root.
        mHaploidSize = DisplayUtils.getScreenWidth(context) / 375.0f;

        mRoot = (FrameLayout) root.findViewById(HomepageResIds.id.jhs_home_qualitylife_root);
        mBgImage = (MultiImage) (Object) root.findViewById(HomepageResIds.id.jhs_home_qualitylife_bg);
        mTitleImage = (JuImageView) root.findViewById(HomepageResIds.id.jhs_home_qualitylife_title);
        mRecycler = (HRecycler) root.findViewById(HomepageResIds.id.jhs_home_qualitylife_recycler);
        mIndicator = (HRecyclerIndicator) root.findViewById(HomepageResIds.id.jhs_home_qualitylife_indicator);

        RecyclerView.LayoutParams rootRP = new RecyclerView.LayoutParams((int) (375 * mHaploidSize), (int) (270 * mHaploidSize));
        rootRP.bottomMargin = DisplayUtils.dip2px(context, 5);
        mRoot.setLayoutParams(rootRP);

        //图片宽度，高度
        mBgImage.updateRatio(375, 180, 0);
        
        FrameLayout.LayoutParams titleFLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (28 * mHaploidSize));
        titleFLP.topMargin = (int) (4 * mHaploidSize);
        titleFLP.gravity = Gravity.CENTER_HORIZONTAL;
        mTitleImage.setBoxDimen(0, (int) (28 * mHaploidSize)); //限制图片高度
        mTitleImage.setLayoutParams(titleFLP);
        
        FrameLayout.LayoutParams recyclerFLP = new FrameLayout.LayoutParams((int) (375 * mHaploidSize), (int) (200 * mHaploidSize));
        // Places the pager below the title, whose top margin plus height is 32 units.
        recyclerFLP.topMargin = (int) (43 * mHaploidSize);
        mRecycler.setLayoutParams(recyclerFLP);
        mRecycler.setViewTypeSelector(this);
        mRecycler.addOnItemChangeListener(this);

        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
        lp2.bottomMargin = (int) (8 * mHaploidSize);
        mIndicator.setLayoutParams(lp2);
    }

    @Override
    public void bind(JuCardsSummary item, int position) {
        // A summary never seen before starts on page 0.
        Integer panelPosition = positionCache.get(item.hashCode());
        if (panelPosition == null) {
            panelPosition = 0;
        }

        mRecycler.updateData(item.cards, mItemInfo.inListPosition, 0.9066667f);
        mRecycler.updatePosition(panelPosition);

        int count = item.cards != null ? item.cards.size() : 0;

        mIndicator.setCount(count);
        mIndicator.onItemSelected(panelPosition);
        // Hidden when there are zero or one cards, since there is nothing to page through.
        mIndicator.setVisibility(count <= 1 ? View.GONE : View.VISIBLE);

        updateTitle();
        updateBg(panelPosition);
    }

    @Override
    public void onItemSelected(int position) {
        if (mItem != null) {
            // Cached on every selection, even when the page has not changed.
            positionCache.put(mItem.hashCode(), position);
        }

        // oldPosition starts at -1, so the first selection always sends the event.
        if (position != oldPosition) {
            oldPosition = position;
            String posStr = "";
            // Falls back to an empty "pos" value when the position is out of range or the card has
            // no click builder.
            if(mItem != null && mItem.cards != null && mItem.cards.size() > position
                    && mItem.cards.get(position) != null && mItem.cards.get(position).getClickBuilder() != null){
                posStr = mItem.cards.get(position).getClickBuilder().getParamValue("pos");
            }
            
            // Sends a JRT_CARD_SCROLL click with item type "15" and the card's position value.
            UserTrack.click(mRecycler,ClickBuilder.make("JRT_CARD_SCROLL")
                    .add(ParamType.PARAM_ITEM_TYPE.name, "15")
                    .add(ParamType.PARAM_POS.name, posStr), false);
        }

        mIndicator.onItemSelected(position);
        updateBg(position);
    }

    @Override
    public void onItemScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwards partial scroll progress so the indicator can move between pages.
        mIndicator.onItemScrolled(position, positionOffset, positionOffsetPixels);
    }

    private void updateTitle() {
        if (mItem != null && mItem.baseInfo != null) {
            String url = mItem.baseInfo.titlePicture;
            mTitleImage.setImageUrl(url);
        }
    }

    private void updateBg(int position) {
        // An out-of-range page or a null card leaves the background unchanged; a card without
        // extend clears it with an empty URL.
        if (mItem != null && mItem.cards != null && mItem.cards.size() > position) {
            JuCardsSummary.Card card = mItem.cards.get(position);
            if (card != null) {
                String url = "";
                if (card.extend != null) {
                    url = card.extend.bigBackgroundUrl;
                }
                mBgImage.setImageUrl(url);
            }
        }
    }

    @Override
    public ViewType getViewType(Object item) {
        // Non-Card items and cards with a null baseInfo or any other type fall through to
        // ViewTypes.UNKNOW.
        if (item instanceof JuCardsSummary.Card) {
            JuCardsSummary.Card card = (JuCardsSummary.Card) item;
            JuCardsSummary.Card.CardBaseInfo baseInfo = card.baseInfo;

            if (baseInfo != null) {
                if ("8".equals(baseInfo.cardType) || "13".equals(baseInfo.cardType) || "14".equals(baseInfo.cardType)) {
                    return ThreeGoodViewType;
                }
            }
        }
        return ViewTypes.UNKNOW;
    }

    /**
     * Created per holder and passed this holder.
     */
    public ViewType ThreeGoodViewType = new ThreeGoodViewTypeImpl(this, 1, 2, HomepageResIds.layout.jhs_home_recycler_item_qualitylife_three_good);
}
