/*
 * Receives entry data for a ChannelEntryBlock: on success it parses the list and shows it, and on
 * failure it hides the grid. Both paths then report to the block's listener, using the grid's
 * visibility as the success flag.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.miscdata.MiscDataCallback2;

import java.util.ArrayList;
import java.util.List;

class ChannelEntryDataListener extends MiscDataCallback2 {

    final ChannelEntryBlock block;

    ChannelEntryDataListener(ChannelEntryBlock channelEntryBlock) {
        this.block = channelEntryBlock;
    }

    @Override
    public void onDataDispatched(Object data) {
        // data must be a List; any other type throws ClassCastException.
        List entris = (List) data;
        ArrayList pageEntris = block.parseEntries(entris);
        block.showEntries(pageEntris);

        if (block.listener != null) {
            // Success is judged after showEntries, so a parsed list that leaves the grid hidden is
            // reported as false.
            block.listener.onDone(block, block.gridView.getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public void onFail() {
        block.gridView.setVisibility(View.GONE);
        if (block.listener != null) {
            block.listener.onDone(block, block.gridView.getVisibility() == View.VISIBLE);
        }
    }
}
