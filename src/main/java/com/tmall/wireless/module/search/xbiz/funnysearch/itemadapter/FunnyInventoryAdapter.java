/*
 * Binds an inventory card: three product thumbnails, a title and an optional description, with one
 * click listener on the whole row. A row click sends 3101 with the card's URL, id, position, type
 * and tag, but only when the URL is non-empty. The image views have no listeners of their own, so
 * the product beans stored in their tags are not read here. findView must run first to look up the
 * views, and each bind ends by sending 3102 with the item.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

public class FunnyInventoryAdapter extends BaseItemAdapter<FunnySearchItem> {
    
    /**
     * Three slots; any products past the third are not shown.
     */
    static final int[] inventoryImageIds = {
            R.id.tm_search_funny_inventory_img1, R.id.tm_search_funny_inventory_img2,R.id.tm_search_funny_inventory_img3
    };

    View itemView;

    CSImageView[] images;

    TextView titleView;

    TextView descriptionView;
    
    FunnySearchItem funnyItem;
    
    protected ITMUIEventListener listener;
    
    protected FunnyInventoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        itemView = view;
        listener = this.mManager.getTriger(ITMUIEventListener.class);
        images = new CSImageView[inventoryImageIds.length];
        for (int i = 0; i < images.length; i++) {
            images[i] = (CSImageView) view.findViewById(inventoryImageIds[i]);
        }
        titleView = (TextView)view.findViewById(R.id.tm_search_funny_inventory_title);
        descriptionView = (TextView)view.findViewById(R.id.tm_search_funny_inventory_description);
        itemView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Any exception while building the report is swallowed, including a click that
                // arrives before bindData has set funnyItem.
                try {
                    if (!TextUtils.isEmpty(funnyItem.funnyBean.actUrl)) {
                        ClickTrackInfo tag = new ClickTrackInfo();
                        tag.tag = funnyItem.funnyBean.actUrl;
                        tag.cardId = String.valueOf(funnyItem.funnyBean.actId);
                        tag.cardPos = String.valueOf(funnyItem.index);
                        tag.cardType = String.valueOf(funnyItem.funnyBean.moduleType);
                        tag.actTag = funnyItem.funnyBean.actTag;
                        listener.onTrigger(3101, tag);
                    }
                } catch (Throwable e) {

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_album_list_may_also_like;
    }

    @Override
    public void bindData(FunnySearchItem item, int position) {
        
        // Stored for the row listener, which reads it at click time rather than capturing the
        // item.
        funnyItem = item;

        // Slots past the product list are hidden and untagged. A slot whose product or img is
        // null keeps the image and tag from its earlier bind.
        for (int i = 0; i < images.length; i++) {
            if (item.funnyBean.productInfoDOs != null && i < item.funnyBean.productInfoDOs.length) {
                images[i].setVisibility(View.VISIBLE);
                if ((item.funnyBean.productInfoDOs[i] != null) && (item.funnyBean.productInfoDOs[i].img != null)) {
                    ImageLoader.loadImage(mContext, images[i], item.funnyBean.productInfoDOs[i].img, 300, 300);
                    images[i].setTag(item.funnyBean.productInfoDOs[i]);
                }
            } else {
                images[i].setTag(null);
                // INVISIBLE keeps the slot's space, so a card with one product still leaves room
                // for three.
                images[i].setVisibility(View.INVISIBLE);
            }
        }
        titleView.setText(item.funnyBean.actTitle);

        // An empty or null description removes the view with GONE so no blank line shows; a
        // recycled row gets it back as VISIBLE when text exists.
        if (TextUtils.isEmpty(item.funnyBean.actDesc)) {
            descriptionView.setVisibility(View.GONE);
        }
        
        else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(item.funnyBean.actDesc);
        }
        listener.onTrigger(3102, funnyItem);
    }

}
