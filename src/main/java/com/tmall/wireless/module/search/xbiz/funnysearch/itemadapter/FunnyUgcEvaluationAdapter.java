/*
 * Renders a user-generated evaluation card with the first product's image, title, question text,
 * answer text and an optional source line, plus a "more" link. findView caches the views, fetches
 * the event listener and installs both click handlers once. Those handlers read the item field and
 * the root tag at click time, so they act on whatever bindData stored last. bindData fills or
 * clears the views, sets the root tag to the first product or null, and sends 3102. A root click
 * sends 3100 only for a product tag, and the more link sends 3101 with the product's action or the
 * card's actUrl.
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

public class FunnyUgcEvaluationAdapter extends BaseItemAdapter<FunnySearchItem> {

    View rootView;
    CSImageView postImage;
    TextView titleView;
    TextView askView;
    TextView answerView;
    TextView sourceView;
    TextView evaluationMoreView;
    View sourceContainer;
    ITMUIEventListener listener;

    protected FunnyUgcEvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View rootView) {
        listener= mManager.getTriger(ITMUIEventListener.class);
        this.rootView = rootView;
        postImage = (CSImageView) rootView.findViewById(R.id.tm_search_funny_ugc_img);
        titleView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_title);
        askView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_ask);
        answerView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_answer);
        sourceView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_source);
        sourceContainer = rootView.findViewById(R.id.tm_search_funny_ugc_source_container);
        evaluationMoreView = (TextView) rootView.findViewById(R.id.tm_search_funny_ugc_evaluation_more);
        // This handler is set once per view and holds no item of its own; it reads the item field
        // when clicked.
        evaluationMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClickTrackInfo clickTrackInfo = new ClickTrackInfo();
                    // This check guards the [0] lookup. With no products the tag stays null, and
                    // the actUrl fallback below applies.
                    if (item.funnyBean.productInfoDOs != null && item.funnyBean.productInfoDOs.length > 0){
                        clickTrackInfo.tag = item.funnyBean.productInfoDOs[0].action;
                    }

                    // fall back to the card's link when the product has no action
                    if (clickTrackInfo.tag == null){
                        clickTrackInfo.tag = item.funnyBean.actUrl;
                    }
                    clickTrackInfo.cardId = String.valueOf(item.funnyBean.actId);
                    clickTrackInfo.cardPos = String.valueOf(item.index);
                    clickTrackInfo.cardType = String.valueOf(item.funnyBean.moduleType);
                    clickTrackInfo.actTag = item.funnyBean.actTag;
                    // This is "0" because only the first product is shown on this card.
                    clickTrackInfo.itemPos = "0";
                    listener.onTrigger(3101,clickTrackInfo);
                }catch (Throwable e){

                }

            }
        });
        // Root click tracking depends on the tag that bindData sets. With products, the tag is the
        // first FunnySearchItemInfoBean and 3100 is sent; with none, the tag is null and the click
        // does nothing.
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

                }catch (Throwable e){

                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_ugc_evaluation;
    }

    /**
     * Written by bindData and read by both click handlers at click time.
     */
    FunnySearchItem item;

    @Override
    public void bindData(FunnySearchItem data, int itemPosition) {
        this.item = data;
        // With no products, the views and the root tag are cleared, but the 3102 report
        // below still fires.
        if (item.funnyBean.productInfoDOs != null && item.funnyBean.productInfoDOs.length > 0){
            // Visibility has to be restored here because the empty branch hides the image. A
            // reused view that last showed an empty card would otherwise keep its image hidden.
            postImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mContext, postImage, data.funnyBean.productInfoDOs[0].img, 300, 300);
            titleView.setText(data.funnyBean.productInfoDOs[0].title);
            askView.setText(data.funnyBean.productInfoDOs[0].content);
            answerView.setText(data.funnyBean.productInfoDOs[0].contentAdd);
            // An empty source hides the whole source container. INVISIBLE keeps the container's
            // space in the layout.
            String source = getSourceText(data);
            if (TextUtils.isEmpty(source)){
                sourceContainer.setVisibility(View.INVISIBLE);
            }else {
                sourceView.setText(source);
                sourceContainer.setVisibility(View.VISIBLE);
            }
            rootView.setTag(item.funnyBean.productInfoDOs[0]);
        } else {
            // Every view filled in the other branch is reset here, so a reused view shows nothing
            // from the previous card.
            postImage.setVisibility(View.INVISIBLE);
            titleView.setText("");
            askView.setText("");
            answerView.setText("");
            sourceContainer.setVisibility(View.INVISIBLE);
            rootView.setTag(null);
        }
        // report the bound card
        listener.onTrigger(3102,item);
    }

    /**
     * Prefers the card-level source, falls back to the first product's source, and returns ""
     * instead of null. For example, a card source of "" with a product source of "S" yields "S",
     * and with both null it yields "".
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
