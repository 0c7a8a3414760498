/*
 * Renders a user-generated goods card with the first product's image, title, description and an
 * optional source line. findView caches the views, obtains the event listener and installs a
 * single root click handler. bindData chooses between filling and clearing the views, stores the
 * first product or null as the root tag, and sends event 3102. When clicked, the handler reads
 * that tag and the item field, and sends 3100 with tracking data only if the tag is a
 * FunnySearchItemInfoBean. A card bound with no products therefore ignores clicks.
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

public class FunnyUgcGoodsAdapter extends BaseItemAdapter<FunnySearchItem> {

    View rootView;
    CSImageView postImage;
    TextView titleView;
    TextView descriptionView;
    TextView sourceView;
    View sourceContainer;
    ITMUIEventListener listener;

    protected FunnyUgcGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View rootView) {
        // The listener has to be in place before bindData runs, because bindData sends its report
        // through it.
        listener = mManager.getTriger(ITMUIEventListener.class);
        this.rootView = rootView;
        postImage = (CSImageView) rootView.findViewById(R.id.tm_search_funny_ugc_img);
        titleView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_title);
        descriptionView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_description);
        sourceView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_source);
        sourceContainer = rootView.findViewById(R.id.tm_search_funny_ugc_source_container);
        // Installed once per view. It keeps no item of its own and reads the item field and the
        // view tag at click time.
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
                        listener.onTrigger(3100, clickTrackInfo);
                    }
                } catch (Throwable e) {

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_ugc_goods;
    }

    /**
     * Set by bindData and read by the click handler, so a click reports the last card bound to
     * this view.
     */
    FunnySearchItem item;

    @Override
    public void bindData(FunnySearchItem data, int itemPosition) {
        this.item = data;
        // Views and the root tag are filled when at least one product exists, and cleared
        // otherwise. The 3102 report fires either way.
        if (item.funnyBean.productInfoDOs != null && item.funnyBean.productInfoDOs.length > 0) {
            // Visibility is set explicitly because the empty branch hides the image, and a reused
            // view would otherwise stay hidden.
            postImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mContext, postImage, data.funnyBean.productInfoDOs[0].img, 300, 300);
            titleView.setText(data.funnyBean.productInfoDOs[0].title);
            descriptionView.setText(data.funnyBean.productInfoDOs[0].content);
            String source = getSourceText(data);
            // When the source is empty the container is hidden rather than showing a blank label.
            // INVISIBLE still keeps its space in the layout.
            if (TextUtils.isEmpty(source)) {
                sourceContainer.setVisibility(View.INVISIBLE);
            } else {
                sourceView.setText(source);
                sourceContainer.setVisibility(View.VISIBLE);
            }

            // The click handler reads this tag to decide whether to report and what to report.
            rootView.setTag(item.funnyBean.productInfoDOs[0]);
        } else {
            // Each view that the filled branch sets is reset here, so no text or image from a
            // previous card remains.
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
     * Card-level source wins when it is non-empty; otherwise the first product's source is used,
     * with null turned into "". For example, a card source of null and a product source of "S"
     * give "S".
     */
    @NonNull
    private String getSourceText(FunnySearchItem item) {
        String source ="";
        if (!TextUtils.isEmpty(item.funnyBean.source)){
            source = item.funnyBean.source;
        }else if ((item.funnyBean.productInfoDOs != null)
                && (item.funnyBean.productInfoDOs.length >= 1)){
            source = item.funnyBean.productInfoDOs[0].source;
            if (source==null){
                source = "";
            }
        }
        if (source == null){
            source = "";
        }
        return source;
    }
}
