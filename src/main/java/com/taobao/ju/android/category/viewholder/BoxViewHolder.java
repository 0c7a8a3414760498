/*
 * Shows a recycler list item as a container of page blocks; today that is one box block, chosen by
 * bit flags from the bound BlockModel. bind copies the model's flags and builds the blocks once.
 * invalidateBlocks and the lifecycle methods pass host events on to every block that was created.
 * onDone copies a finished box block's data back into the model. onDestroy empties the block list,
 * so a later bind builds the blocks again.
 */
package com.taobao.ju.android.category.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.category.model.BlockModel;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.box.extra.BoxsysBlock;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;

import java.util.ArrayList;

public class BoxViewHolder extends BaseViewHolder<BlockModel> implements PageBlock.OnPageBlockEventListener {

    private ArrayList<PageBlock> mBlocks = new ArrayList<>();
    private int mBlockFlags = 0;
    private BlockModel mItem;

    private LinearLayout mBlockContainer;

    public BoxViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The item view itself is the block container, so the layout for this type needs a
        // LinearLayout root or this cast throws ClassCastException.
        mBlockContainer = (LinearLayout) itemView;
    }

    @Override
    public void bind(BlockModel item, int position) {
        // The model is kept so that onDone can write block data back into whichever item is
        // currently bound.
        mItem = item;
        mBlockFlags = mItem.mBlockFlags;

        addBlocks(item);
    }

    /**
     * page load block interface
     */
    public void invalidateBlocks(JuFragment fragment) {
        if (mBlocks == null || mBlocks.size() == 0) {
            return;
        }

        for (PageBlock item : mBlocks) {
            item.invalidate(fragment);
        }
    }

    public void onResume() {
        for (PageBlock block : mBlocks) {
            block.onResume();
        }

    }

    public void onPause() {
        for (PageBlock block : mBlocks) {
            block.onPause();
        }
    }

    public void onStop() {
        for (PageBlock block : mBlocks) {
            block.onStop();
        }
    }

    public void onDestroy() {
        for (PageBlock block : mBlocks) {
            block.onDestroy();
        }
        mBlocks.clear();
    }

    private void addBlocks(BlockModel item) {
        // A recycled holder keeps the blocks from its first bind, and a newly bound item's args
        // are not applied until onDestroy clears the list.
        if (mBlocks.size() > 0) {
            return;
        }

        if (shouldAddBlock(PageBlock.PAGEBLOCK_BOXSYS)) {
            BoxsysBlock boxBlock = new BoxsysBlock();
            // reload only when the flags are exactly the box flag
            final boolean reload = (mBlockFlags == PageBlock.PAGEBLOCK_BOXSYS);
            // The model's mDataMap is passed in here, and onDone keeps it up to date.
            boxBlock.addToPage(mBlockContainer, item.mArgs, reload, item.mDataMap);
            boxBlock.setOnPageBlockEventListener(this);

            mBlocks.add(boxBlock);
        }
    }

    private boolean shouldAddBlock(int blockFlag) {
        // True only when every bit of blockFlag is set. For example, if the flag were 4, flags of
        // 5 pass because (5 & 4) == 4, but the caller's reload stays false because 5 != 4.
        return ((mBlockFlags & blockFlag) == blockFlag);
    }

    @Override
    public void onDone(PageBlock block, boolean success) {
        // The instanceof check ignores other block types, and mItem is null until the first bind.
        if (block instanceof BoxsysBlock && mItem != null) {
            mItem.mDataMap = ((BoxsysBlock) block).getData();
        }
    }
}
