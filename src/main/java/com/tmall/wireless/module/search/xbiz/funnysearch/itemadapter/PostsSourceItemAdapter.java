/*
 * Binds a post card with a cover image, a title, a description and an optional source line.
 * findView looks up the views, including the source container whose visibility is toggled.
 * bindData stores the item, fills the views, installs a click handler on the card root and fires
 * event 3102 with the item. A click fires 3101 with the act URL and card fields.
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
 * 帖子类item： 布局
 *
 */
public class PostsSourceItemAdapter extends BaseItemAdapter<FunnySearchItem> {
    protected ITMUIEventListener listener;
    View root;
    CSImageView image;
    TextView titleView;
    TextView descView;
    TextView sourceView;
    View sourceContainer;
    FunnySearchItem item;

    protected PostsSourceItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View parent) {
        listener = mManager.getTriger(ITMUIEventListener.class);
        this.root = parent;
        image = (CSImageView)parent.findViewById(tm_search_funny_posts_img);
        titleView = (TextView)parent.findViewById(tm_search_funny_posts_title);
        descView = (TextView)parent.findViewById(tm_search_funny_posts_description);
        sourceView = (TextView)parent.findViewById(tm_search_funny_posts_source);
        sourceContainer = parent.findViewById(tm_search_funny_posts_source_container);
    }

    @Override
    public int getLayoutId() {
        return tm_search_funny_search_item_posts;
    }

    @Override
    public void bindData(FunnySearchItem data, int position) {
        this.item = data;
        ImageLoader2.loadImage(mContext, image, data.funnyBean.actCover.url, 300, 300);
        titleView.setText(data.funnyBean.actTitle);
        descView.setText(data.funnyBean.actDesc);
        // INVISIBLE instead of GONE keeps the container's space in the layout; the source text
        // from an earlier bind stays set but is not shown.
        if (TextUtils.isEmpty(data.funnyBean.source)) {
            sourceContainer.setVisibility(View.INVISIBLE);
        } else {
            // The source is shown behind a fixed prefix.
            sourceView.setText("来自" + data.funnyBean.source);
            sourceContainer.setVisibility(View.VISIBLE);
        }
        // Replaced on each bind; it reads the item field when clicked and swallows any exception
        // while sending.
        root.setOnClickListener(new View.OnClickListener() {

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
        // Fired at the end of every bind, with the item as payload.
        listener.onTrigger(3102, this.item);
    }
}
