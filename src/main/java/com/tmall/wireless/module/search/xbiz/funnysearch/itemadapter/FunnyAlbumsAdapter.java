/*
 * Binds an album card: a full-width cover image scaled to the cover's aspect ratio, a title, a
 * source line, and a horizontal strip of products filled by TMSearchAlbumSubAdapter. findView must
 * run before bindData, since it looks up the views, reads the screen size and builds the one click
 * listener that the cover and the strip share. That listener reads the funnyItem field at click
 * time, so it reports the card bound most recently. Each bind ends by sending event 3102 with the
 * item.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.TMSearchGenericItemDecoration;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.subadapter.TMSearchAlbumSubAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class FunnyAlbumsAdapter extends BaseItemAdapter<FunnySearchItem> {



    CSImageView coverImage;

    TextView titleView;

    TextView sourceView;

    RecyclerView itemList;
    
    View view;
    
    View.OnClickListener itemClickListener;
    
    FunnySearchItem funnyItem;

    /**
     * Placeholder size used until findView reads the real screen dimensions.
     */
    int screenWidth = 600;
    int screenHeight = 600;
    
    protected ITMUIEventListener listener;

    protected FunnyAlbumsAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        
        listener = this.mManager.getTriger(ITMUIEventListener.class);
        
        screenWidth = DeviceScreenUtil.getScreenWidth();
        screenHeight = DeviceScreenUtil.getScreenHeight();
        
        this.view = view;
        coverImage = (CSImageView) this.view.findViewById(R.id.tm_search_funny_cover_image);
        titleView = (TextView) this.view.findViewById(R.id.tm_search_funny_albums_title);
        sourceView = (TextView) this.view.findViewById(R.id.tm_search_funny_albums_source);

        itemList = (RecyclerView) this.view.findViewById(R.id.tm_search_funny_item_list);
        // Products scroll in one horizontal row.
        itemList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        int padding = ScreenUtil.dip2px(1.5f);
        itemList.addItemDecoration(new TMSearchGenericItemDecoration(padding, 0, padding, 0));

        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // Only strip entries carry a SubViewHolder tag, so a cover click leaves itemPos
                // unset and sends only the card fields.
                int itemPos = -1;
                if(v.getTag() instanceof TMSearchAlbumSubAdapter.SubViewHolder) {
                    itemPos = ((TMSearchAlbumSubAdapter.SubViewHolder) v.getTag()).index;
                }

                ClickTrackInfo tag = new ClickTrackInfo();
                tag.tag = funnyItem.funnyBean.actUrl;
                tag.cardId = String.valueOf(funnyItem.funnyBean.actId);
                tag.cardPos = String.valueOf(funnyItem.index);
                tag.cardType = String.valueOf(funnyItem.funnyBean.moduleType);
                tag.actTag = funnyItem.funnyBean.actTag;
                if(itemPos != -1) {
                    tag.itemPos = String.valueOf(itemPos);
                }

                listener.onTrigger(3101, tag);
            }
        };
        
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_albums;
    }

    @Override
    public void bindData(FunnySearchItem item, int position) {
        
        funnyItem = item;

        ImageLoader.loadImage(mContext, coverImage, item.funnyBean.actCover.url, screenWidth, screenHeight);
        
        // The strip height depends on the first product only: 148 dp when it has a title, 111 dp
        // when it does not, and the same flag tells the sub adapter whether to show titles.
        boolean hasTitle = false;
        if(item.funnyBean.productInfoDOs != null && item.funnyBean.productInfoDOs.length > 0) {
            if(!TextUtils.isEmpty(item.funnyBean.productInfoDOs[0].title)) {
                hasTitle = true;
                itemList.getLayoutParams().height = ScreenUtil.dip2px(148);
            }
            else {
                hasTitle = false;
                itemList.getLayoutParams().height = ScreenUtil.dip2px(111);
            }
            // A new sub adapter is built on every bind, so a recycled row never shows the previous
            // card's products.
            TMSearchAlbumSubAdapter subAdapter = new TMSearchAlbumSubAdapter(mContext, item, listener, itemClickListener, hasTitle);
            itemList.setAdapter(subAdapter);
            itemList.setVisibility(View.VISIBLE);
        }
        else {
            itemList.setVisibility(View.GONE);
        }

        // The cover's width and height arrive as strings; a null or non-numeric value throws and
        // is swallowed, leaving the cover's previous layout params. For a 1080 px screen and a
        // 750x500 cover, height is 1080 * 500 / 750 = 720 px.
        try {
            int width = Integer.parseInt(item.funnyBean.actCover.width);
            int height = Integer.parseInt(item.funnyBean.actCover.height);
            if (width > 0 && height > 0) {
                // -1 is MATCH_PARENT, so the cover spans the row width.
                coverImage.setLayoutParams(new RelativeLayout.LayoutParams(-1, screenWidth * height / width));
            }
        } catch (Throwable e) {

        }
        
        coverImage.setOnClickListener(itemClickListener);
        
        titleView.setText(item.funnyBean.actTitle);
        sourceView.setText(item.funnyBean.source);

        // Sent after every bind with the bound item itself, not a ClickTrackInfo.
        listener.onTrigger(3102, funnyItem);
    }
}
