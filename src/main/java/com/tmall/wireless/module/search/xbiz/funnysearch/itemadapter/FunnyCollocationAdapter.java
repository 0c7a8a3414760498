/*
 * Binds a collocation card: title, source, description, a cover image, and a label view that
 * places one clickable label per product at the product's anchor position. Label clicks go through
 * a single listener set in findView: a spot click sends 3100 with the product bean and its index,
 * and a click with no spot sends 3101 with the card's URL. A click elsewhere on the row sends 3101
 * with the bare URL string rather than a ClickTrackInfo. bindData clears and rebuilds the labels
 * each time and ends by sending 3102 with the item.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView;

public class FunnyCollocationAdapter extends BaseItemAdapter<FunnySearchItem> {

    View view;

    FunnySearchItem funnyItem;
    
    CSImageView coverImage;

    TextView titleView;

    TextView sourceView;

    TextView descriptionView;

    TMSearchFunnyLabelView labelView;
    
    protected ITMUIEventListener listener;

    protected FunnyCollocationAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        listener = this.mManager.getTriger(ITMUIEventListener.class);
        this.view = view;
        titleView = (TextView) view.findViewById(R.id.tmsearch_funny_collocation_title);
        sourceView = (TextView) view.findViewById(R.id.tmsearch_funny_collocation_source);
        descriptionView = (TextView) view.findViewById(R.id.tmsearch_funny_collocation_description);
        coverImage = (CSImageView) view.findViewById(R.id.tmsearch_funny_collocation_coverimg);
        labelView = (TMSearchFunnyLabelView) view.findViewById(R.id.tm_search_funny_label_view);
        labelView.setOnLabelClickListener(new TMSearchFunnyLabelView.OnLabelClickListener() {

            @Override
            public void OnLabelClick(TMSearchFunnyLabelView.LabelSpot spot) {
                // A null spot is treated as a click on the card itself, so it reports the card URL
                // and no item position.
                if(spot != null) {
                    ClickTrackInfo tag = new ClickTrackInfo();
                    tag.tag = spot.bean;
                    tag.cardId = String.valueOf(funnyItem.funnyBean.actId);
                    tag.cardPos = String.valueOf(funnyItem.index);
                    tag.cardType = String.valueOf(funnyItem.funnyBean.moduleType);
                    tag.actTag = funnyItem.funnyBean.actTag;
                    tag.itemPos = String.valueOf(spot.index);

                    listener.onTrigger(3100, tag);
                }
                else {
                    ClickTrackInfo tag = new ClickTrackInfo();
                    tag.tag = funnyItem.funnyBean.actUrl;
                    tag.cardId = String.valueOf(funnyItem.funnyBean.actId);
                    tag.cardPos = String.valueOf(funnyItem.index);
                    tag.cardType = String.valueOf(funnyItem.funnyBean.moduleType);
                    tag.actTag = funnyItem.funnyBean.actTag;

                    listener.onTrigger(3101, tag);
                }
            }
        });
        
        // This listener passes the URL directly, so receivers of 3101 get either a String or a
        // ClickTrackInfo.
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTrigger(3101, funnyItem.funnyBean.actUrl);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_collocation;
    }

    @Override
    public void bindData(FunnySearchItem item, int position) {

        funnyItem = item;

        titleView.setText(item.funnyBean.actTitle);
        sourceView.setText(item.funnyBean.source);
        descriptionView.setText(item.funnyBean.actDesc);

        // Zero width and height are passed here, unlike the albums card, which passes the screen
        // size.
        ImageLoader.loadImage(mContext, coverImage, item.funnyBean.actCover.url, 0, 0);
        
        // Labels from the row's previous bind are removed first; without this a recycled row would
        // stack old labels with the new ones.
        labelView.removeAllLabels();

        
        if (item.funnyBean.productInfoDOs!=null ) {
            FunnySearchItemInfoBean[] infoBeans = item.funnyBean.productInfoDOs;
            // i follows array order and comes back as spot.index, which becomes itemPos in the
            // click report.
            int i = 0;
            for(FunnySearchItemInfoBean infoBean:infoBeans){
                // Each product needs a non-null anchor, whose two positions become the label's
                // coordinates.
                int x = infoBean.anchor.horizontalPos;
                int y = infoBean.anchor.verticalPos;
                labelView.addLabel(x, y, infoBean, i);
                i++;
            }
        }
        listener.onTrigger(3102, funnyItem);
    }

}
