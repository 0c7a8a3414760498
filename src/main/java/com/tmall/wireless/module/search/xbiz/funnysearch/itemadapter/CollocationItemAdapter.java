/*
 * Binds a collocation card: a title, a source, a description and a cover image with product labels
 * placed over it. findView wires two listeners, one on the label view and one on the card root.
 * bindData fills the views, rebuilds the labels from the item's products and keeps the item for
 * those listeners to read at click time. Each bind ends by reporting the item with code 3102.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView;

public class CollocationItemAdapter extends BaseItemAdapter<FunnySearchPageItem> {
    protected ITMUIEventListener eventListener;
    TextView titleView;
    TextView sourceView;
    TextView descView;
    CSImageView coverImage;
    TMSearchFunnyLabelView labelView;
    FunnySearchPageItem item;
    View rootView;

    protected CollocationItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View rootView) {
        eventListener = mManager.getTriger(ITMUIEventListener.class);
        this.rootView = rootView;
        titleView = (TextView) rootView.findViewById(R.id.tmsearch_funny_collocation_title);
        sourceView = (TextView) rootView.findViewById(R.id.tmsearch_funny_collocation_source);
        descView = (TextView) rootView.findViewById(R.id.tmsearch_funny_collocation_description);
        coverImage = (CSImageView) rootView.findViewById(R.id.tmsearch_funny_collocation_coverimg);
        labelView = (TMSearchFunnyLabelView) rootView.findViewById(R.id.tm_search_funny_label_view);
        // Label clicks are handled apart from clicks anywhere else on the card root.
        labelView.setOnLabelClickListener(new CollocationLabelClickListener(this));
        this.rootView.setOnClickListener(new CollocationClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_collocation;
    }

    @Override
    public void bindData(FunnySearchPageItem item, int position) {
        this.item = item;
        titleView.setText(item.funnyBean.actTitle);
        sourceView.setText(item.funnyBean.source);
        descView.setText(item.funnyBean.actDesc);
        ImageLoader.loadImage(mContext, coverImage, item.funnyBean.actCover.url, 0, 0);
        // Labels from a previous item are cleared first, or a recycled view would keep them; a
        // null product array leaves no labels.
        labelView.removeAllLabels();
        if (item.funnyBean.productInfoDOs != null) {
            int labelPos = 0;
            // Each product's anchor gives its label's position, and labelPos counts products in
            // array order. An entry with a null anchor throws here.
            for (FunnySearchItemInfoBean labelInfo : item.funnyBean.productInfoDOs) {
                int scaleX = labelInfo.anchor.horizontalPos;
                int scaleY = labelInfo.anchor.verticalPos;
                labelView.addLabel(scaleX, scaleY, labelInfo, labelPos);
                labelPos++;
            }
        }
        eventListener.onTrigger(3102, this.item);
    }
}
