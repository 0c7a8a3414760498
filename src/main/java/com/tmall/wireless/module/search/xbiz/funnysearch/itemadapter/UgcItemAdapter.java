/*
 * Binds a UGC card that shows only the first product of an item: its image, title, content and a
 * source line. findView looks up the views and sets one UgcCardClickListener on the card root.
 * bindData fills the views and stores the first product in the root's tag, which that listener
 * reads. Each bind ends by reporting the item with code 3102.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

public class UgcItemAdapter extends BaseItemAdapter<FunnySearchPageItem> {
    ITMUIEventListener eventListener;
    View rootView;
    CSImageView coverImage;
    TextView titleView;
    TextView descView;
    TextView sourceView;
    /**
     * The source row is shown or hidden through this container, not through sourceView.
     */
    View sourceContainer;
    FunnySearchPageItem item;

    protected UgcItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View rootView) {
        eventListener = mManager.getTriger(ITMUIEventListener.class);
        this.rootView = rootView;
        coverImage = (CSImageView) rootView.findViewById(R.id.tm_search_funny_ugc_img);
        titleView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_title);
        descView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_description);
        sourceView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_source);
        sourceContainer = rootView.findViewById(R.id.tm_search_funny_ugc_source_container);
        this.rootView.setOnClickListener(new UgcCardClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_ugc_spec_evaluation;
    }

    @Override
    public void bindData(FunnySearchPageItem item, int position) {
        this.item = item;
        // With no products the views are cleared and the root tag is removed.
        if (item.funnyBean.productInfoDOs != null && item.funnyBean.productInfoDOs.length > 0) {
            coverImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, coverImage, item.funnyBean.productInfoDOs[0].img, 300, 300);
            titleView.setText(item.funnyBean.productInfoDOs[0].title);
            descView.setText(item.funnyBean.productInfoDOs[0].content);
            String source = resolveSource(item);
            if (TextUtils.isEmpty(source)) {
                // INVISIBLE keeps the row's space, so the card height stays the same for items
                // with and without a source.
                sourceContainer.setVisibility(View.INVISIBLE);
            } else {
                sourceView.setText(source);
                sourceContainer.setVisibility(View.VISIBLE);
            }
            // The tag holds the product itself, not its index, and UgcCardClickListener checks its
            // type before reporting.
            rootView.setTag(this.item.funnyBean.productInfoDOs[0]);
        } else {
            // The cover is hidden rather than cleared, so a recycled row does not show the
            // previous item's image.
            coverImage.setVisibility(View.INVISIBLE);
            titleView.setText("");
            descView.setText("");
            sourceView.setText("");
            sourceContainer.setVisibility(View.INVISIBLE);
            rootView.setTag(null);
        }
        eventListener.onTrigger(3102, this.item);
    }

    /**
     * Takes the card-level source when it is non-empty, or else the first product's source, and
     * returns an empty string instead of null so callers need only TextUtils.isEmpty. For example,
     * a null card source and a product source of "shop" give "shop", and two null sources give "".
     */
    @NonNull
    private String resolveSource(FunnySearchPageItem item) {
        String source = "";
        if (!TextUtils.isEmpty(item.funnyBean.source)) {
            source = item.funnyBean.source;
        } else if (item.funnyBean.productInfoDOs != null && item.funnyBean.productInfoDOs.length > 0) {
            source = item.funnyBean.productInfoDOs[0].source;
            if (source == null) {
                source = "";
            }
        }
        return source == null ? "" : source;
    }
}
