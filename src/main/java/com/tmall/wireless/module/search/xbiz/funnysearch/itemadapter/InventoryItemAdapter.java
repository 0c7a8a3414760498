/*
 * Binds a list-style card with up to three product thumbnails, a title, an optional source line
 * and an optional description. findView looks up the views and installs one click handler on the
 * whole card. bindData stores the current item, which that handler reads when clicked, fills the
 * views and fires event 3102 with the item. A click fires 3101 carrying the act URL, act id, card
 * position, module type and act tag.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader2;

import static com.tmall.wireless.search.R.id.*;
import static com.tmall.wireless.search.R.layout.*;

/**
 * 清单类item
 *
 */
public class InventoryItemAdapter extends BaseItemAdapter<FunnySearchItem> {
    /**
     * Slot ids in display order; the array length caps how many thumbnails appear.
     */
    final int[] imageIds = { tm_search_funny_inventory_img1, tm_search_funny_inventory_img2,
            tm_search_funny_inventory_img3 };
    protected ITMUIEventListener listener;
    CSImageView[] images;
    TextView titleView;
    TextView sourceView;
    TextView descView;
    FunnySearchItem item;

    protected InventoryItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View parent) {
        listener = mManager.getTriger(ITMUIEventListener.class);
        images = new CSImageView[imageIds.length];
        for (int i = 0; i < images.length; i++) {
            images[i] = (CSImageView)parent.findViewById(imageIds[i]);
        }
        titleView = (TextView)parent.findViewById(tm_search_funny_inventory_title);
        sourceView = (TextView)parent.findViewById(tm_search_funny_inventory_source);
        descView = (TextView)parent.findViewById(tm_search_funny_inventory_description);

        // The event is sent whether or not the act URL is empty; any exception, such as a null
        // item when clicked before the first bind, is swallowed.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    ClickTrackInfo trackInfo = new ClickTrackInfo();
                    trackInfo.tag = item.funnyBean.actUrl;
                    trackInfo.cardId = String.valueOf(item.funnyBean.actId);
                    trackInfo.cardPos = String.valueOf(item.index);
                    trackInfo.cardType = String.valueOf(item.funnyBean.moduleType);
                    trackInfo.actTag = item.funnyBean.actTag;
                    listener.onTrigger(3101, trackInfo);
                } catch (Throwable e) {
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return tm_search_funny_search_item_inventory;
    }

    @Override
    public void bindData(FunnySearchItem data, int position) {
        this.item = data;

        // Fills slots whose product and image are both non-null, capped at the number of slots.
        for (int i = 0; i < images.length && i < data.funnyBean.productInfoDOs.length; i++) {
            if (data.funnyBean.productInfoDOs[i] != null
                    && data.funnyBean.productInfoDOs[i].img != null) {
                images[i].setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mContext, images[i], data.funnyBean.productInfoDOs[i].img,
                        300, 300);
                images[i].setTag(data.funnyBean.productInfoDOs[i]);
            }
        }
        // Slots beyond the products are hidden and untagged.
        for (int i = data.funnyBean.productInfoDOs.length; i < images.length; i++) {
            // With 1 product, slots 1 and 2 are hidden; with 3 or more products this loop body
            // never runs.
            images[i].setVisibility(View.INVISIBLE);
            images[i].setTag(null);
        }

        titleView.setText(data.funnyBean.actTitle);

        sourceView.setText(data.funnyBean.source);
        // A null or empty source hides the line with GONE; otherwise the plain text set just above
        // is replaced by the source behind a fixed prefix.
        if (TextUtils.isEmpty(data.funnyBean.source)) {
            sourceView.setVisibility(View.GONE);
        } else {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText("来自" + data.funnyBean.source);
        }

        // The description collapses with GONE when null or empty, so it takes no space.
        if (TextUtils.isEmpty(data.funnyBean.actDesc)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descView.setText(data.funnyBean.actDesc);
        }
        // Fired at the end of every bind, with the item as payload.
        listener.onTrigger(3102, this.item);
    }
}
