/*
 * Shows a titled card of up to six hot keywords, each a tappable cell that opens its own link. The
 * constructor fixes the card's ratio, finds the title and creates one ChildViewHolder per fixed
 * cell id. bind fills the cells in order from the item's keyword blocks and hides the cells left
 * over. A cell click navigates to its block's url, then sends a list click event carrying the
 * keyword, its url and the card's list position.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.RatioLayout;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;

import java.util.List;

/**
 * 类描述：热门关键词列表项
 */
public class KeyWordsViewHolder extends BaseViewHolder<JuItemSummary> {
    private final TextView mTitleView;

    /**
     * Six cell ids in display order; this array's length sets how many cells exist, so blocks past
     * the sixth are never shown.
     */
    private static final int[] mChildIds = new int[]{R.id.jhs_home_keywords_1, R.id.jhs_home_keywords_2, R.id.jhs_home_keywords_3, R.id.jhs_home_keywords_4, R.id.jhs_home_keywords_5, R.id.jhs_home_keywords_6};
    private ChildViewHolder[] mChildViewHolders = new ChildViewHolder[mChildIds.length];

    public KeyWordsViewHolder(Context context, View itemView) {
        super(context, itemView);
        RatioLayout ratioLayout = (RatioLayout) itemView;
        // 368 / 4 is integer division giving 92, converted from dp to pixels as the third ratio
        // argument alongside a 1:1 ratio.
        ratioLayout.updateRatio(1, 1, HardwareUtil.dip2px(context, 368 / 4));
        mTitleView = (TextView) itemView.findViewById(R.id.jhs_home_keywords_title);
        for (int i = 0; i < mChildIds.length; i++) {
            View v = itemView.findViewById(mChildIds[i]);
            mChildViewHolders[i] = new ChildViewHolder(v);
        }
    }

    @Override
    public void bind(JuItemSummary item, int position) {
        // Blocks may be null, which is treated as having no keywords.
        List<JuItemSummary.KeyWordBlock> blocks = item.keywordBlocks;
        if (!TextUtils.isEmpty(item.shortName)) {
            mTitleView.setText(item.shortName);
        } else {
            // Empty shortName falls back to a fixed default title.
            mTitleView.setText("精选热销好货");
        }
        // With 4 blocks, cells 0 to 3 get blocks and cells 4 and 5 get null and are hidden.
        int hotSize = blocks == null ? 0 : blocks.size();
        for (int i = 0; i < mChildViewHolders.length; i++) {
            ChildViewHolder holder = mChildViewHolders[i];
            // The block stored on the holder is also what its click handler reads, so a null block
            // makes the cell's click do nothing.
            holder.block = i < hotSize ? blocks.get(i) : null;
            if (holder.block == null || TextUtils.isEmpty(holder.block.word)) {
                // INVISIBLE rather than GONE keeps the cell's space in the layout; a block with an
                // empty word is hidden like a missing one.
                holder.rootView.setVisibility(View.INVISIBLE);
            } else {
                holder.rootView.setVisibility(View.VISIBLE);
                holder.titleView.setText(holder.block.word);
                if (!TextUtils.isEmpty(holder.block.icon)) {
                    holder.tagView.setText(holder.block.icon);
                    holder.tagView.setVisibility(View.VISIBLE);
                } else {
                    // Without an icon the tag is removed from the layout instead of showing empty.
                    holder.tagView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Inner, non-static class so each cell can reach the outer holder's context and bound item
     * when clicked.
     */
    class ChildViewHolder implements View.OnClickListener {
        View rootView;
        TextView tagView;
        TextView titleView;
        JuItemSummary.KeyWordBlock block;

        public ChildViewHolder(View view) {
            rootView = view;
            tagView = (TextView) rootView.findViewById(R.id.jhs_home_keyword_tag);
            titleView = (TextView) rootView.findViewById(R.id.jhs_home_keyword_title);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (block != null) {
                String href = block.url;
                if (!TextUtils.isEmpty(href)) {
                    // Navigation happens before tracking, and tracking is skipped when no card
                    // item is bound; an empty url does neither.
                    JuNav.from(mContext).toUri(href);
                    if (mItem != null) {
                        handleUTClickPoint(mItem, v, block);
                    }
                }
            }
        }
    }


    /**
     * Combines card-level data (category, type, pager position, list position, tracking params)
     * with the tapped block's url and keyword into one list click event.
     */
    private JParamBuilder handleUTClickPoint(JuItemSummary juItemSummary, View v, JuItemSummary.KeyWordBlock block) {
        Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
        String categoryName = mBundle != null ? mBundle.getString("categoryName") : "";
        // pos is the card's position in the list; which cell was tapped is identified only by its
        // keyword and url.
        int pos = mItemInfo.inListPosition;
        JParamBuilder jParamBuilder = JParamBuilder.make(UTCtrlParam.JRT_LIST).
                add(ParamType.PARAM_TITLE.getName(), categoryName).
                add(ParamType.PARAM_ITEM_TYPE.getName(), juItemSummary.mixType).
                add(ParamType.PARAM_PAGER_POS.getName(), pagerPos).
                add(ParamType.PARAM_POS.getName(), pos).
                add(ParamType.PARAM_URL.getName(), block.url).
                add(ParamType.PARAM_KEYWORD.getName(), block.word).
                add(JUT.updateNextAndGetClickParams(juItemSummary.trackParams));
        JuLog.d("track", "click : " + jParamBuilder);

        JUT.click(v, jParamBuilder, false);
        return jParamBuilder;

    }

}
