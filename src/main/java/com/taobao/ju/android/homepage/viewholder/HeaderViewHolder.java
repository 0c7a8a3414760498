/*
 * Hosts page blocks inside the list's header row and passes the screen's lifecycle calls on to
 * them. On bind it copies the header item's block flags and, only while no block exists yet, adds
 * a boxsys block when flag bit 2 is set, so rebinding does not add it twice. onDestroy clears the
 * list, after which the next bind may build blocks again. When the boxsys block reports done, its
 * data is saved back into the header item and passed to addToPage the next time a block is built.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.box.extra.BoxsysBlock;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.model.HeaderItem;

import java.util.ArrayList;

/**
 * 类描述：列表统一的头部ViewHolder
 * 统一实现头部逻辑
 */
public class HeaderViewHolder extends BaseViewHolder<HeaderItem> implements PageBlock.OnPageBlockEventListener {


    private LinearLayout mBlockContainer;
    private ArrayList<PageBlock> mBlocks = new ArrayList<PageBlock>();
    /**
     * Bit mask copied from the bound item in bind, before addBlocks reads it.
     */
    private int mBlockFlags = 0;
    /**
     * Item last bound, kept so onDone can write block data back into it.
     */
    private HeaderItem mItem;

    public HeaderViewHolder(Context context, View itemView) {
        super(context, itemView);
        mBlockContainer = (LinearLayout) itemView;
    }

    public void invalidateBlocks(JuFragment fragment) {
        if (mBlocks == null || mBlocks.size() == 0) {
            return;
        }
        for (PageBlock block : mBlocks) {
            block.invalidate(fragment);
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
        // Emptying the list lets a later bind create fresh blocks.
        mBlocks.clear();
    }

    private void addBlocks(HeaderItem item) {
        // Blocks are built only on the first bind after creation or destroy; later binds only
        // refresh the flags and item.
        if (mBlocks.size() <= 0) {
            // flag 2 marks the boxsys block
            if (shouldAddBlock(2)) {
                BoxsysBlock block = new BoxsysBlock();
                // First screen only when the flags are exactly 2; flags 6 still add the block but
                // with isFirstScreen false.
                boolean isFirstScreen = mBlockFlags == 2;
                block.addToPage(mBlockContainer, item.mArgs, isFirstScreen, item.mDataMap);
                block.setOnPageBlockEventListener(this);
                mBlocks.add(block);
            }
        }
    }

    @Override
    public void bind(HeaderItem item, int position) {
        mItem = item;
        mBlockFlags = item.mBlockFlags;
        addBlocks(item);
    }

    private boolean shouldAddBlock(int blockFlags) {
        // True only when every requested bit is set: flags 6 (binary 110) & 2 gives 2, so true;
        // flags 5 (101) & 2 gives 0, so false.
        return (mBlockFlags & blockFlags) == blockFlags;
    }

    @Override
    public void onDone(PageBlock block, boolean success) {
        // Other block types are ignored, and the data is saved whether success is true or false.
        if (block instanceof BoxsysBlock && mItem != null) {
            BoxsysBlock boxsysBlock = (BoxsysBlock) block;
            //保存盒子配置到变量中
            mItem.mDataMap = boxsysBlock.getData();
        }
    }
}
