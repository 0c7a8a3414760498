/*
 * Renders a user-generated specification-evaluation card with the first product's image, title,
 * description and an optional source line. findView caches the views, fetches the event listener
 * and installs one root click handler, so it must precede bindData. bindData fills the views when
 * productInfoDOs has an entry and clears them otherwise, sets the root tag to that entry or null,
 * and sends event 3102. The click handler reads the tag when clicked and sends 3100 with tracking
 * fields only for a FunnySearchItemInfoBean tag, so clicks on a card with no products have no
 * effect.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class FunnyUgcSpecEvaluationAdapter extends BaseItemAdapter<FunnySearchItem> {

    View rootView;
    CSImageView postImage;
    TextView titleView;
    TextView descriptionView;
    TextView sourceView;
    View sourceContainer;
    ITMUIEventListener listener;

    protected FunnyUgcSpecEvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View rootView) {
        // bindData and the click handler both send events through this listener, so it must be
        // fetched before either runs.
        listener= mManager.getTriger(ITMUIEventListener.class);
        this.rootView = rootView;
        postImage = (CSImageView) rootView.findViewById(R.id.tm_search_funny_ugc_img);
        titleView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_title);
        descriptionView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_description);
        sourceView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_source);
        sourceContainer = rootView.findViewById(R.id.tm_search_funny_ugc_source_container);
        // The handler is set once per view and takes the card identity from the item field at
        // click time, not from the moment it was set.
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Object obj = v.getTag();
                    if (obj instanceof FunnySearchItemInfoBean) {
                        ClickTrackInfo clickTrackInfo = new ClickTrackInfo();
                        clickTrackInfo.tag = obj;
                        clickTrackInfo.cardId = String.valueOf(item.funnyBean.actId);
                        clickTrackInfo.cardPos = String.valueOf(item.index);
                        clickTrackInfo.cardType = String.valueOf(item.funnyBean.moduleType);
                        clickTrackInfo.actTag = item.funnyBean.actTag;
                        clickTrackInfo.itemPos = "0";
                        listener.onTrigger(3100,clickTrackInfo);
                    }

                }catch (Throwable e){

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_ugc_spec_evaluation;
    }

    /**
     * Holds the last item bound to this view; the click handler reads its funnyBean and index.
     */
    FunnySearchItem item;

    @Override
    public void bindData(FunnySearchItem data, int itemPosition) {
        this.item = data;
        // Views and the root tag are only filled when at least one product exists, and are cleared
        // otherwise. The 3102 report below fires either way.
        if (item.funnyBean.productInfoDOs != null && item.funnyBean.productInfoDOs.length > 0){
            // Visibility is restored because the empty branch hides the image, and a reused view
            // would otherwise keep it hidden.
            postImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mContext, postImage, data.funnyBean.productInfoDOs[0].img, 300, 300);
            titleView.setText(data.funnyBean.productInfoDOs[0].title);
            descriptionView.setText(data.funnyBean.productInfoDOs[0].content);
            String source = getSourceText(data);
            // An empty source hides the container while INVISIBLE keeps its space in the layout.
            if (TextUtils.isEmpty(source)){
                sourceContainer.setVisibility(View.INVISIBLE);
            }else {
                sourceView.setText(source);
                sourceContainer.setVisibility(View.VISIBLE);
            }
            rootView.setTag(item.funnyBean.productInfoDOs[0]);
        } else {
            // Resets each view the filled branch sets, so a reused view shows none of the previous
            // card's data.
            postImage.setVisibility(View.INVISIBLE);
            titleView.setText("");
            descriptionView.setText("");
            sourceContainer.setVisibility(View.INVISIBLE);
            rootView.setTag(null);
        }
        // report the bound card
        listener.onTrigger(3102,item);
    }

    /**
     * Returns the card's source if it is non-empty, else the first product's source, and never
     * null. For example, a card source of "C" gives "C" whatever the product holds, and an empty
     * card source with a null product source gives "".
     */
    @NonNull
    private String getSourceText(FunnySearchItem item) {
        String source ="";
        if (!TextUtils.isEmpty(item.funnyBean.source)) {
            source = item.funnyBean.source;
        } else if ((item.funnyBean.productInfoDOs != null)
                && (item.funnyBean.productInfoDOs.length >= 1)) {
            source = item.funnyBean.productInfoDOs[0].source;
            if (source == null) {
                source = "";
            }
        }
        if (source == null) {
            source = "";
        }
        return source;
    }
}
