/*
 * Hosts a BoxsysBlock inside a BoxContainer for a Response.Model row. The block is created on the
 * first bind with a non-empty location and is kept for the holder's life; later binds rebuild its
 * content only when the model is marked dirty. Container size changes are written back into the
 * model, and the host's lifecycle calls are forwarded to the block once it exists.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.box.extra.BoxsysBlock;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.boxlist.Response;
import com.taobao.ju.android.homepage.viewholder.widget.BoxContainer;

public class BoxViewHolder extends BaseViewHolder<Response.Model> implements PageBlock.OnPageBlockEventListener, BoxContainer.SizeChangeListener {

    private BoxsysBlock boxsysBlock;

    BoxContainer mBoxContainer;

    public BoxViewHolder(Context context, View itemView) {
        super(context, itemView);
        mBoxContainer = (BoxContainer) itemView.findViewById(R.id.jhs_home_item_box_container);
        mBoxContainer.setSizeChangeListener(this);
    }

    /**
     * Assumes bind has already set mItem. Width and height are stored before sizeChange so the
     * model sees the new values.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItem.pageWidth = w;
        mItem.pageHeight = h;
        mItem.sizeChange();
    }

    @Override
    public void onDone(PageBlock pageBlock, boolean success) {
    }

    @Override
    public void bind(Response.Model item, int position) {
        mItem = item;
        // An empty location leaves the block and isDirty untouched. After a bind with a location,
        // isDirty is cleared so the same model is not rebuilt on the next rebind.
        if (!TextUtils.isEmpty(mItem.location)) {
            if (boxsysBlock == null) {
                boxsysBlock = new BoxsysBlock();
                boxsysBlock.setOnPageBlockEventListener(this);
                bindBox();
            } else {
                if (mItem.isDirty) {
                    bindBox();
                }
            }
            mItem.isDirty = false;
        }

    }

    private void bindBox() {
        Bundle data = new Bundle();
        data.putString("location", mItem.location);
        data.putString("version", "1.0");
        data.putString("extendParam", mItem.extendParam == null ? "" : mItem.extendParam);

        // For a lazyload model the object is withheld and only the bundle is handed to the block.
        Response.Model model = mItem.lazyload ? null : mItem;
        boxsysBlock.addToPage(mBoxContainer, data, true, model);
    }

    public void invalidateBlocks(JuFragment fragment) {
        if (boxsysBlock != null) {
            boxsysBlock.invalidate(fragment);
        }
    }

    /**
     * Each lifecycle forward is a no-op until a bind has created the block.
     */
    public void onResume() {
        if (boxsysBlock != null) {
            boxsysBlock.onResume();
        }
    }

    public void onPause() {
        if (boxsysBlock != null) {
            boxsysBlock.onPause();
        }
    }

    public void onStop() {
        if (boxsysBlock != null) {
            boxsysBlock.onStop();
        }
    }

    public void onDestroy() {
        if (boxsysBlock != null) {
            boxsysBlock.onDestroy();
        }
    }

}
