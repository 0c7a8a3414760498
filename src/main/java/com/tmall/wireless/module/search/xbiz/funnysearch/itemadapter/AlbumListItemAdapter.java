/*
 * Binds a card that shows up to three product thumbnails, a title and an optional description, and
 * reports clicks and binds through the event listener taken from the manager. findView runs first:
 * it looks up the views and gives each thumbnail a click handler that fires event 3100 with the
 * product bean from the thumbnail's tag and its slot index. It also gives the whole card a handler
 * that fires 3101 with the act URL. bindData then stores the current item, which both handlers
 * read when clicked, refreshes thumbnails and text, and fires 3102 with the item.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader2;

import static com.tmall.wireless.search.R.id.*;
import static com.tmall.wireless.search.R.layout.*;

/**
 * “你可能还喜欢”布局
 *
 */
public class AlbumListItemAdapter extends BaseItemAdapter<FunnySearchItem> {
    /**
     * Slot view ids in display order; their count fixes the length of images and so the largest
     * number of thumbnails shown.
     */
    static final int[] imageIds = { tm_search_funny_inventory_img1, tm_search_funny_inventory_img2,
            tm_search_funny_inventory_img3 };
    protected ITMUIEventListener listener;
    View root;
    CSImageView[] images;
    TextView titleView;
    TextView descView;
    /**
     * Item from the latest bindData; the click handlers read this field when clicked instead of
     * capturing a value, so a reused view reports the item it currently shows.
     */
    FunnySearchItem item;

    protected AlbumListItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View parent) {
        listener = mManager.getTriger(ITMUIEventListener.class);
        root = parent;
        images = new CSImageView[imageIds.length];
        for (int i = 0; i < images.length; i++) {
            images[i] = (CSImageView)parent.findViewById(imageIds[i]);
            // Copied into a final local so the anonymous handler reports this slot's index, 0 to
            // 2, as itemPos.
            final int position = i;
            images[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    // Only a slot that bindData tagged with a product bean fires an event; a
                    // hidden, untagged slot does nothing when tapped.
                    if (tag instanceof FunnySearchItemInfoBean) {
                        ClickTrackInfo trackInfo = new ClickTrackInfo();
                        trackInfo.tag = tag;
                        trackInfo.cardId = String.valueOf(item.funnyBean.actId);
                        trackInfo.cardPos = String.valueOf(item.index);
                        trackInfo.cardType = String.valueOf(item.funnyBean.moduleType);
                        trackInfo.actTag = item.funnyBean.actTag;
                        trackInfo.itemPos = String.valueOf(position);
                        listener.onTrigger(3100, trackInfo);
                    }
                }
            });
        }
        titleView = (TextView)parent.findViewById(tm_search_funny_inventory_title);
        descView = (TextView)parent.findViewById(tm_search_funny_inventory_description);

        root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Any exception while building or sending the event, such as a null item or bean,
                // is swallowed and the click is ignored.
                try {
                    // A card whose act URL is null or empty sends no 3101 event.
                    if (!TextUtils.isEmpty(item.funnyBean.actUrl)) {
                        ClickTrackInfo trackInfo = new ClickTrackInfo();
                        trackInfo.tag = item.funnyBean.actUrl;
                        trackInfo.cardId = String.valueOf(item.funnyBean.actId);
                        trackInfo.cardPos = String.valueOf(item.index);
                        trackInfo.cardType = String.valueOf(item.funnyBean.moduleType);
                        trackInfo.actTag = item.funnyBean.actTag;
                        listener.onTrigger(3101, trackInfo);
                    }
                } catch (Throwable e) {

                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return tm_search_funny_search_item_album_list_may_also_like;
    }

    @Override
    public void bindData(FunnySearchItem data, int position) {
        this.item = data;

        // Every slot is reset first so tags and images from a previously bound item cannot remain
        // when the new item has fewer products.
        for (int i = 0; i < images.length; i++) {
            images[i].setTag(null);
            images[i].setVisibility(View.INVISIBLE);
        }
        // Bounded by both lengths: with 5 products only slots 0 to 2 are filled, with 1 product
        // only slot 0 is.
        for (int i = 0; i < images.length && i < data.funnyBean.productInfoDOs.length; i++) {
            // A null product or image leaves that slot hidden and without a tag.
            if (data.funnyBean.productInfoDOs[i] != null
                    && data.funnyBean.productInfoDOs[i].img != null) {
                images[i].setVisibility(View.VISIBLE);
                // Requests a 300 by 300 image for this slot.
                ImageLoader2.loadImage(mContext, images[i], data.funnyBean.productInfoDOs[i].img,
                        300, 300);
                // The tag is the product bean that this slot's click handler reads back.
                images[i].setTag(data.funnyBean.productInfoDOs[i]);
            }
        }

        titleView.setText(data.funnyBean.actTitle);
        // A null or empty description collapses the view with GONE so it takes no space.
        if (TextUtils.isEmpty(data.funnyBean.actDesc)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descView.setText(data.funnyBean.actDesc);
        }
        // Fired at the end of every bind, with the item itself as payload.
        listener.onTrigger(3102, this.item);
    }
}
