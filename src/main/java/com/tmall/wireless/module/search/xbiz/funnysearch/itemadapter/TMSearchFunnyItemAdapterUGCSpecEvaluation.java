/*
 * Shows one list card built from the first product of a FunnySearchDataObject, using the
 * spec-evaluation layout, and reports events through the ITMUIEventListener from mManager.
 * findView must come first: it caches the child views and the listener and sets one click handler
 * on the root view. bindData keeps the data in mData, fills image, title, description and source,
 * tags the root with the first product and fires code 3102. On click, a FunnySearchItemInfoBean
 * tag plus mData become a TMSearchFunnyUT sent with code 3100.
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
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchDataObject;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;

public class TMSearchFunnyItemAdapterUGCSpecEvaluation extends BaseItemAdapter<FunnySearchDataObject> {
    View mContainer;
    CSImageView mImg;
    TextView mTitle;
    TextView mDescription;
    TextView mSource;
    View mSourceContainer;

    /**
     * Overwritten by every bindData and read by the click handler, so each click reports the
     * latest data bound here.
     */
    FunnySearchDataObject mData;

    protected TMSearchFunnyItemAdapterUGCSpecEvaluation(Context context) {
        super(context);
    }

    /**
     * Set in findView and used without a null check by bindData and onClick, which is why findView
     * must run before them.
     */
    ITMUIEventListener mControllerListener;


    @Override
    public void findView(View view) {
        mControllerListener = mManager.getTriger(ITMUIEventListener.class);

        mContainer = view;
        mImg = (CSImageView) view.findViewById(R.id.tm_search_funny_ugc_img);
        mTitle = (TextView) view.findViewById(R.id.tm_search_funny_ugc_title);
        mDescription = (TextView) view.findViewById(R.id.tm_search_funny_ugc_description);
        mSource = (TextView) view.findViewById(R.id.tm_search_funny_ugc_source);
        mSourceContainer=view.findViewById(R.id.tm_search_funny_ugc_source_container);
        // The handler is installed once; it looks up the tag and mData at click time, so it stays
        // correct after the view is rebound.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Object t = v.getTag();
                    if (t instanceof FunnySearchItemInfoBean) {

                        TMSearchFunnyUT ut = new TMSearchFunnyUT();
                        ut.tag = t;
                        // Card-level values come from funnyBean and the bound index; itemPos is
                        // fixed at "0" since only the product at index 0 is displayed.
                        ut.cardId = String.valueOf(mData.funnyBean.actId);
                        ut.cardPos = String.valueOf(mData.index);
                        ut.cardType = String.valueOf(mData.funnyBean.moduleType);
                        ut.actTag = mData.funnyBean.actTag;
                        ut.itemPos = "0";
                        // Code 3100 carries the tracking object; any throwable from building or
                        // sending it is caught and ignored.
                        mControllerListener.onTrigger(3100, ut);
                    }
                } catch (Throwable e) {
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_ugc_spec_evaluation;
    }

    @Override
    public void bindData(FunnySearchDataObject data,int position) {
        mData = data;
        // A null or empty product array clears the image, texts and tag.
        if (data.funnyBean.productInfoDOs != null && data.funnyBean.productInfoDOs.length > 0) {
            mImg.setVisibility(View.VISIBLE);
            // Loads the first product's image at 300 by 300; the loader first cancels a task left
            // on this view by an earlier bind.
            CSImageLoader.loadImage(mContext, mImg, data.funnyBean.productInfoDOs[0].img,300,300);
            mTitle.setText(data.funnyBean.productInfoDOs[0].title);
            mDescription.setText(data.funnyBean.productInfoDOs[0].content);
            // A blank source makes the row INVISIBLE, which keeps its space so the card height
            // does not depend on the source.
            String source = selectSource(data);
            if (TextUtils.isEmpty(source)) {
                mSourceContainer.setVisibility(View.INVISIBLE);
            } else {
                mSource.setText(source);
                mSourceContainer.setVisibility(View.VISIBLE);
            }
            // The click handler checks this tag, so clicks match the product currently displayed.
            mContainer.setTag(mData.funnyBean.productInfoDOs[0]);
        } else {
            mImg.setVisibility(View.INVISIBLE);
            mTitle.setText("");
            mDescription.setText("");
            mSourceContainer.setVisibility(View.INVISIBLE);
            mContainer.setTag(null);
        }
        // Code 3102 is sent on each bind, whether or not any product was present.
        mControllerListener.onTrigger(3102,mData);
    }

    /**
     * Returns funnyBean.source when non-empty, else the first product's source, else "". Example:
     * card source null and product source "xyz" yields "xyz"; both empty yields "".
     */
    @NonNull
    private String selectSource(FunnySearchDataObject data) {
        String source = "";
        if (!TextUtils.isEmpty(data.funnyBean.source)) {
            source = data.funnyBean.source;
        } else {
            if (data.funnyBean.productInfoDOs != null && data.funnyBean.productInfoDOs.length > 0) {
                source = data.funnyBean.productInfoDOs[0].source;
                source = source == null ? "" : source;
            }
        }
        source = source == null ? "" : source;
        return source;
    }
}
