/*
 * Holds the list header as a vertical container of page blocks. A bit mask under
 * "extra_block_flags" in the adapter's arguments is read once at construction. The first setupData
 * adds one block per set bit in a fixed order. Added blocks are kept in mBlocks, which
 * invalidateBlocks, onResume, onStop and onDestroy walk to forward those calls; onDestroy also
 * empties the list. The holder registers itself as each block's event listener, though its onDone
 * does nothing.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.banner.BannerBlock;
import com.taobao.ju.android.life.view.LifeActivity;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.item.BlockFactory;
import com.taobao.ju.android.ui.item.BoxsysBlock;
import com.taobao.ju.android.ui.item.ChannelEntryBlock;
import com.taobao.ju.android.ui.item.NewsBlock;
import com.taobao.ju.android.ui.item.SortTabBlock;
import com.taobao.ju.android.ui.item.TitleBlock;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerViewHolder;
import com.taobao.ju.android.ui.item.recycler.model.HeaderItem;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

public class HeaderViewHolder extends BaseRecyclerViewHolder<HeaderItem> implements PageBlock.OnPageBlockEventListener {
    /**
     * Container that receives every block's view except the sort tab, which goes into the root
     * container.
     */
    protected LinearLayout mBlockContainer;
    /**
     * Blocks in the order they were added. An empty list is also what lets addBlocks build blocks.
     */
    protected ArrayList<PageBlock> mBlocks;
    /**
     * Bit mask of blocks to show: 1 banner, 32 channel entry, 2 boxsys, 8 sort tab, 4 title, 128
     * news. It stays 0, meaning no blocks, when the adapter has no arguments or the key is absent.
     */
    private int mBlockFlags;

    public HeaderViewHolder(BaseRecyclerAdapter outerHandler,View targetView) {
        super(outerHandler,targetView);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mBlockFlags = 0;
        mBlocks = new ArrayList<>();
        mBlockContainer = (LinearLayout) targetView.findViewById(R.id.jhs_ll_header_container);

        initState(outerHandler);
    }

    private void initState(BaseRecyclerAdapter outerHandler) {
        if(outerHandler.getArguments() != null)
            mBlockFlags = outerHandler.getArguments().getInt("extra_block_flags");
    }

    @Override
    public void setupData(BaseRecyclerAdapter outerHandler, HeaderItem data, int headerViewIndex) {
        addBlocks(outerHandler, data);
    }

    public void invalidateBlocks(JuFragment baseFragmentActive) {
        if(mBlocks == null || mBlocks.size() == 0)
            return;
        for (PageBlock pageBlock : mBlocks) {
            // Each block receives the active fragment; an empty list skips the loop entirely.
            pageBlock.invalidate(baseFragmentActive);
        }
    }

    public void onResume() {
        // These lifecycle forwards rely on mBlocks being non-null, which the constructor
        // guarantees.
        for (PageBlock pageBlock : mBlocks)
            pageBlock.onResume();
    }

    public void onStop() {
        for (PageBlock pageBlock : mBlocks)
            pageBlock.onStop();
    }

    public void onDestroy() {
        for (PageBlock pageBlock : mBlocks)
            pageBlock.onDestroy();
        // After clearing, a later setupData builds a fresh set of blocks, because addBlocks only
        // checks whether the list is empty.
        mBlocks.clear();
    }

    private void addBlocks(BaseRecyclerAdapter outerHandler, HeaderItem model) {
        // 只在第一次才加载blocks，并且后续不能够多次调用.
        if (mBlocks.size() > 0){
            // When the flags select no blocks, the list stays empty, so every bind passes this
            // check again and still adds nothing.
            return;
        }
        // Add order, not the numeric order of the flags, sets the order of views: banner, channel,
        // boxsys, sort tab, title, news.
        if (shouldAddBlock(1)) {
            addBanner(outerHandler, model);
        }
        if(shouldAddBlock(32)) {
            addChannel(outerHandler, model);
        }
        if(shouldAddBlock(2)) {
            addBoxsys(outerHandler, model);
        }
        if (shouldAddBlock(8)) {
            addSortBlock(outerHandler, model);
        }
        if (shouldAddBlock(4)) {
            addTitleBlock(outerHandler, model);
        }
        if (shouldAddBlock(128)) {
            addNewsBlock(outerHandler, model);
        }
    }

    /**
     * True only when every bit of the given mask is set in the flags. For example, flags 13
     * (1+4+8) with mask 4 gives 4, so the title is added, while mask 2 gives 0.
     */
    private boolean shouldAddBlock(int blockFlagBanner) {
        return (mBlockFlags & blockFlagBanner) == blockFlagBanner;
    }

    @Override
    public void onDone(PageBlock block, boolean force) {
    }

    private void addBanner(BaseRecyclerAdapter outerHandler, HeaderItem model) {
        BannerBlock bannerBlock = BlockFactory.createBannerBlock();
        bannerBlock.addToPage(mBlockContainer, outerHandler.getArguments());
        bannerBlock.setOnPageBlockEventListener(this);

        mBlocks.add(bannerBlock);
    }
    private void addChannel(BaseRecyclerAdapter outerHandler, HeaderItem model) {
        ChannelEntryBlock channelEntryBlock = BlockFactory.createChannelBlock();
        Bundle args = outerHandler.getArguments();
        // The header item's city is added to the arguments given to the channel block.
        args.putString(LifeActivity.CITY_NAME, model.city);
        channelEntryBlock.addToPage(mBlockContainer, args);
        channelEntryBlock.setOnPageBlockEventListener(this);
        mBlocks.add(channelEntryBlock);
    }
    private void addBoxsys(BaseRecyclerAdapter outerHandler, HeaderItem model) {
        BoxsysBlock boxsysBlock = BlockFactory.createBoxsysBlock();
        // The boxsys block gets a bottom divider only when it is the sole flagged block, that is
        // when the flags equal 2; flags 3 (banner plus boxsys) gives no divider.
        boolean hasBottomDiv = (mBlockFlags == 2);
        boxsysBlock.addToPage(mBlockContainer, outerHandler.getArguments(), hasBottomDiv);
        boxsysBlock.setOnPageBlockEventListener(this);
        mBlocks.add(boxsysBlock);
    }

    /**
     * Unlike the other adders, it scans the current list and refuses a second TitleBlock.
     */
    protected void addTitleBlock(BaseRecyclerAdapter outerHandler, HeaderItem model) {
        for (PageBlock block : mBlocks) {
            if (block instanceof TitleBlock)
                return;
        }
        TitleBlock titleBlock = BlockFactory.createTitleBlock();
        titleBlock.addToPage(mBlockContainer, outerHandler.getArguments());
        titleBlock.setOnPageBlockEventListener(this);

        mBlocks.add(titleBlock);
    }

    protected void addNewsBlock(BaseRecyclerAdapter outerHandler, HeaderItem model) {
        NewsBlock newsBlock = BlockFactory.createNewsBlock();
        newsBlock.addToPage(mBlockContainer, outerHandler.getArguments());
        newsBlock.setOnPageBlockEventListener(this);

        mBlocks.add(newsBlock);
    }
    private void addSortBlock(BaseRecyclerAdapter outerHandler, HeaderItem model) {
        // The sort tab goes into the root container found in the item view, not into
        // mBlockContainer.
        ViewGroup root = (ViewGroup) itemView.findViewById(R.id.jhs_root_container);
        SortTabBlock sortTabBlock = BlockFactory.createSortTabBlock();
        sortTabBlock.addToPage(root, outerHandler.getArguments());
        // The category-change listener keeps this holder and the header item from the bind that
        // built the blocks.
        sortTabBlock.setOnCategoryChangeListener(new HeaderCategoryChangeListener(this, model));
        sortTabBlock.setOnPageBlockEventListener(this);
        mBlocks.add(sortTabBlock);
    }

}
