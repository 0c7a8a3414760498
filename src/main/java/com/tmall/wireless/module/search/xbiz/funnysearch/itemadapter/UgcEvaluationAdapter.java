/*
 * Binds a card that shows the first entry of the item's productInfoDOs: image, title, content in
 * the ask view, contentAdd in the answer view, and a source row. findView looks up the views, gets
 * the event listener from mManager and attaches the two click listeners a single time. bindData
 * then fills the views for each item and stores the item and the first product, which those
 * listeners read back. findView must run before bindData, because bindData uses the views and the
 * listener that findView sets.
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

/**
 * 用户评测
 */

public class UgcEvaluationAdapter extends BaseItemAdapter<FunnySearchPageItem> {

    ITMUIEventListener listener;
    CSImageView image;
    View itemView;
    TextView title;
    TextView ask;
    TextView answer;
    TextView source;
    View sourceContainer;
    TextView moreButton;
    FunnySearchPageItem item;

    protected UgcEvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View v) {
        // Fetched once per view and used at the end of every bindData call, so it is null until
        // findView has run.
        listener = mManager.getTriger(ITMUIEventListener.class);
        itemView = v;
        image = (CSImageView) v.findViewById(R.id.tm_search_funny_ugc_img);
        title = (TextView) v.findViewById(R.id.tm_search_funny_ugc_title);

        ask = (TextView) v.findViewById(R.id.tm_search_funny_ugc_ask);
        answer = (TextView) v.findViewById(R.id.tm_search_funny_ugc_answer);
        source = (TextView) v.findViewById(R.id.tm_search_funny_ugc_source);
        sourceContainer = v.findViewById(R.id.tm_search_funny_ugc_source_container);
        moreButton = (TextView) v.findViewById(R.id.tm_search_funny_ugc_evaluation_more);
        // Both listeners are attached once per view and read the item from the last bind.
        moreButton.setOnClickListener(new UgcEvaluationMoreListener(this));
        itemView.setOnClickListener(new UgcEvaluationItemListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_ugc_evaluation;
    }

    @Override
    public void bindData(FunnySearchPageItem bean, int position) {
        // Stored before anything else so both click listeners, which read the adapter's item, see
        // this bind's data.
        item = bean;
        // With no products, the views are cleared and event 3102 still fires.
        if (item.funnyBean.productInfoDOs != null &&
                item.funnyBean.productInfoDOs.length > 0) {
            image.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, image, item.funnyBean.productInfoDOs[0].img, 300, 300);
            title.setText(item.funnyBean.productInfoDOs[0].title);
            ask.setText(item.funnyBean.productInfoDOs[0].content);
            answer.setText(item.funnyBean.productInfoDOs[0].contentAdd);
            String sourceStr = getSource(bean);
            if (TextUtils.isEmpty(sourceStr)) {
                // INVISIBLE keeps the source row's space in the layout.
                sourceContainer.setVisibility(View.INVISIBLE);
            } else {
                source.setText(sourceStr);
                sourceContainer.setVisibility(View.VISIBLE);
            }
            // The item listener reports a click only when this tag is a product.
            itemView.setTag(item.funnyBean.productInfoDOs[0]);
        } else {
            // INVISIBLE rather than GONE, so an empty card keeps the image's space and its height.
            image.setVisibility(View.INVISIBLE);
            title.setText("");
            ask.setText("");
            answer.setText("");
            sourceContainer.setVisibility(View.INVISIBLE);
            // Clearing the tag stops the previous bind's product from staying on this view.
            itemView.setTag(null);
        }
        // Event 3102 fires on every bind, even when the card has no products.
        listener.onTrigger(3102, item);
    }

    /**
     * Uses the item's own source when it is non-empty, otherwise the first product's source, and
     * turns null into "". For example, an item source of "" with a product source of "Store" gives
     * "Store". An item source of null with no products gives "".
     */
    @NonNull
    private String getSource(FunnySearchPageItem bean) {
        String sourceStr = "";
        if (!TextUtils.isEmpty(bean.funnyBean.source)) {
            sourceStr = bean.funnyBean.source;
        } else if (bean.funnyBean.productInfoDOs != null &&
                bean.funnyBean.productInfoDOs.length > 0) {
            sourceStr = bean.funnyBean.productInfoDOs[0].source;
            if (sourceStr == null) {
                sourceStr = "";
            }
        }
        // Guarantees the @NonNull result, so the caller's isEmpty test hides the row for both
        // missing and empty sources.
        if (sourceStr == null) {
            sourceStr = "";
        }
        return sourceStr;
    }
}
